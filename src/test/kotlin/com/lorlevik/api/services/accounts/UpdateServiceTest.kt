/*
 * Runs a create, retrieve and list round trip for account updates on the blocking and async
 * clients. create needs only the account id, and the id it returns must come back from retrieve
 * and appear in the list.
 */
package com.lorlevik.api.services.accounts

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.models.accounts.updates.UpdateRetrieveParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class UpdateServiceTest {

    @Test
    fun blocking() {
        val acc = newAccount()
        val updates = client.accounts().updates()
        val id = updates.create(acc).data().string("id")

        // Retrieve takes the record id positionally and the account id in its params builder.
        assertEquals(id, updates.retrieve(id, UpdateRetrieveParams.builder().accountId(acc).build()).data().string("id"))
        assertTrue(id in updates.list(acc).data().ids())
    }

    @Test
    fun async() {
        val acc = newAccount()
        val updates = async.accounts().updates()
        val id = updates.create(acc).get().data().string("id")

        assertEquals(id, updates.retrieve(id, UpdateRetrieveParams.builder().accountId(acc).build()).get().data().string("id"))
        assertTrue(id in updates.list(acc).get().data().ids())
    }
}

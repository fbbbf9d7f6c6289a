/*
 * Creates an account, then simulates a transaction on it through both clients and checks only the
 * tra prefix of the returned id.
 */
package com.lorlevik.api.services.simulate.accounts

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.json
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class TransactionServiceTest {

    private val account = client.accounts()
        .create(json("holder_id" to "ent_1")).data().string("id")

    @Test
    fun blocking() {
        // substringBefore keeps the text up to the first underscore, so the random tail of the id
        // is ignored.
        assertEquals("tra", client.simulate().accounts().transactions().create(account).data().string("id").substringBefore("_"))
    }

    @Test
    fun async() {
        assertEquals("tra", async.simulate().accounts().transactions().create(account).get().data().string("id").substringBefore("_"))
    }
}

/*
 * Round-trips account sensitive records on both clients: create with a JSON body naming the field
 * to expand, then read it back by id and find it in the account's list. The two tests use
 * different expand values, number and cvv, so each asserts the value it sent.
 */
package com.lorlevik.api.services.accounts

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.json
import com.lorlevik.api.models.accounts.sensitive.SensitiveCreateParams
import com.lorlevik.api.models.accounts.sensitive.SensitiveRetrieveParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SensitiveServiceTest {

    @Test
    fun blocking() {
        val acc = newAccount()
        val sensitive = client.accounts().sensitive()
        // The body is built with json("expand" to ...), and the retrieve below must echo that same
        // expand value.
        val id = sensitive.create(acc, SensitiveCreateParams.builder().body(json("expand" to "number")).build()).data().string("id")

        assertEquals("number", sensitive.retrieve(id, SensitiveRetrieveParams.builder().accountId(acc).build()).data().string("expand"))
        assertTrue(id in sensitive.list(acc).data().ids())
    }

    @Test
    fun async() {
        val acc = newAccount()
        val sensitive = async.accounts().sensitive()
        val id = sensitive.create(acc, SensitiveCreateParams.builder().body(json("expand" to "cvv")).build()).get().data().string("id")

        assertEquals("cvv", sensitive.retrieve(id, SensitiveRetrieveParams.builder().accountId(acc).build()).get().data().string("expand"))
        assertTrue(id in sensitive.list(acc).get().data().ids())
    }
}

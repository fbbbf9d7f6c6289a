/*
 * Exercises element accounts on both clients with no parent account: create with a type, retrieve,
 * update the name, retrieve again, list, and exchange a public token. Both tests pass create a
 * bare json body; exchange gets a bare body in the blocking test and an AccountExchangeParams in
 * the async one, so both call forms are covered.
 */
package com.lorlevik.api.services.elements

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.json
import com.lorlevik.api.models.elements.accounts.AccountExchangeParams
import com.lorlevik.api.models.elements.accounts.AccountUpdateParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class AccountServiceTest {

    @Test
    fun blocking() {
        val accounts = client.elements().accounts()
        val id = accounts.create(json("type" to "ach")).data().string("id")

        assertEquals("ach", accounts.retrieve(id).data().string("type"))
        assertEquals("x1", accounts.update(id, AccountUpdateParams.builder().body(json("name" to "x1")).build()).data().string("name"))
        // Reading again after update shows the name was stored, not only echoed in the update
        // response.
        assertEquals("x1", accounts.retrieve(id).data().string("name"))
        assertTrue(id in accounts.list().data().ids())
        assertEquals("pt_1", accounts.exchange(json("public_token" to "pt_1")).data().string("public_token"))
    }

    @Test
    fun async() {
        val accounts = async.elements().accounts()
        val id = accounts.create(json("type" to "card")).get().data().string("id")

        assertEquals("card", accounts.retrieve(id).get().data().string("type"))
        // The future is awaited with get() but its result is dropped; the next retrieve checks the
        // stored name.
        accounts.update(id, AccountUpdateParams.builder().body(json("name" to "x2")).build()).get()
        assertEquals("x2", accounts.retrieve(id).get().data().string("name"))
        assertTrue(id in accounts.list().get().data().ids())
        val exchanged = accounts.exchange(AccountExchangeParams.builder().body(json("public_token" to "pt_2")).build()).get()
        assertEquals("pt_2", exchanged.data().string("public_token"))
    }
}

/*
 * Runs one account through create, retrieve, update and list, once with the blocking client and
 * once with the async one. Every later step uses the id from create, so the steps must run in this
 * order. The async test calls get() on each future before starting the next step.
 */
package com.lorlevik.api.services

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.json
import com.lorlevik.api.models.accounts.AccountCreateParams
import com.lorlevik.api.models.accounts.AccountUpdateParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class AccountServiceTest {

    @Test
    fun blocking() {
        val accounts = client.accounts()
        // create takes a raw JSON body here. The async test passes the same kind of body wrapped
        // in AccountCreateParams.
        val id = accounts.create(json("holder_id" to "ent_1", "type" to "ach")).data().string("id")

        assertEquals("ach", accounts.retrieve(id).data().string("type"))
        accounts.update(id, AccountUpdateParams.builder().body(json("status" to "closed")).build())
        // The update's own response is ignored, so only a fresh retrieve shows the stored status.
        assertEquals("closed", accounts.retrieve(id).data().string("status"))
        assertTrue(id in accounts.list().data().ids())
    }

    @Test
    fun async() {
        val accounts = async.accounts()
        val id = accounts.create(AccountCreateParams.builder().body(json("type" to "liability")).build()).get().data().string("id")

        assertEquals("liability", accounts.retrieve(id).get().data().string("type"))
        val updated = accounts.update(id, AccountUpdateParams.builder().body(json("status" to "active")).build()).get()
        // In the async test, the update's response already carries the new status, and a retrieve
        // then confirms it was stored.
        assertEquals("active", updated.data().string("status"))
        assertEquals("active", accounts.retrieve(id).get().data().string("status"))
        assertTrue(id in accounts.list().get().data().ids())
    }
}

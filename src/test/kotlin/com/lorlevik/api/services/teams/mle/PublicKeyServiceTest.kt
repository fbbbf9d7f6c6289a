/*
 * Runs create, retrieve, list, delete and list again on team mle public keys for both clients,
 * with no parent id involved. The last list check only holds because delete ran just before it.
 */
package com.lorlevik.api.services.teams.mle

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.json
import com.lorlevik.api.models.teams.mle.publickeys.PublicKeyCreateParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PublicKeyServiceTest {

    @Test
    fun blocking() {
        val keys = client.teams().mle().publicKeys()
        val id = keys.create(json("type" to "direct", "kid" to "k1")).data().string("id")

        assertEquals("k1", keys.retrieve(id).data().string("kid"))
        assertTrue(id in keys.list().data().ids())
        // delete is expected to answer with the id of the key it removed.
        assertEquals(id, keys.delete(id).data().string("id"))
        assertFalse(id in keys.list().data().ids())
    }

    @Test
    fun async() {
        val keys = async.teams().mle().publicKeys()
        // The async body carries only kid, without the type that the blocking test sends.
        val id = keys.create(PublicKeyCreateParams.builder().body(json("kid" to "k2")).build()).get().data().string("id")

        assertEquals("k2", keys.retrieve(id).get().data().string("kid"))
        assertTrue(id in keys.list().get().data().ids())
        assertEquals(id, keys.delete(id).get().data().string("id"))
        assertFalse(id in keys.list().get().data().ids())
    }
}

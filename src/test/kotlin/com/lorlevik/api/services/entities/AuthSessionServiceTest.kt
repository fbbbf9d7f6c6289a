/*
 * Creates and then updates a kba auth session for a new entity on both clients, checking that each
 * reply carries back the field just sent, type for create and answer for update.
 */
package com.lorlevik.api.services.entities

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.json
import com.lorlevik.api.models.entities.authsession.AuthSessionCreateParams
import com.lorlevik.api.models.entities.authsession.AuthSessionUpdateParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class AuthSessionServiceTest {

    private val ent = newEntity()
    private val create = AuthSessionCreateParams.builder().body(json("type" to "kba")).build()
    private val update = AuthSessionUpdateParams.builder().body(json("answer" to "aq_1")).build()

    @Test
    fun blocking() {
        val sessions = client.entities().authSession()

        assertEquals("kba", sessions.create(ent, create).data().string("type"))
        // update is addressed through the entity id alone, with no session id taken from the
        // create reply.
        assertEquals("aq_1", sessions.update(ent, update).data().string("answer"))
    }

    @Test
    fun async() {
        val sessions = async.entities().authSession()

        assertEquals("kba", sessions.create(ent, create).get().data().string("type"))
        assertEquals("aq_1", sessions.update(ent, update).get().data().string("answer"))
    }
}

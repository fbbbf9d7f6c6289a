/*
 * Walks a phone verification session for a fresh entity through create, retrieve, update and a
 * second retrieve on both clients, then checks the entity's list. The second retrieve only passes
 * if the sms_code sent by update was stored, so the update must finish before it.
 */
package com.lorlevik.api.services.entities

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.json
import com.lorlevik.api.models.entities.verificationsessions.VerificationSessionCreateParams
import com.lorlevik.api.models.entities.verificationsessions.VerificationSessionRetrieveParams
import com.lorlevik.api.models.entities.verificationsessions.VerificationSessionUpdateParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class VerificationSessionServiceTest {

    private val ent = newEntity()
    private val create = VerificationSessionCreateParams.builder().body(json("type" to "phone", "method" to "sms")).build()
    private val get = VerificationSessionRetrieveParams.builder().entityId(ent).build()
    /**
     * Unlike the create params, these also carry the entity id, since update is called with the
     * session id.
     */
    private val update = VerificationSessionUpdateParams.builder().entityId(ent).body(json("sms_code" to "884134")).build()

    @Test
    fun blocking() {
        val sessions = client.entities().verificationSessions()
        val id = sessions.create(ent, create).data().string("id")

        assertEquals("sms", sessions.retrieve(id, get).data().string("method"))
        // The update reply is not checked; the retrieve after it confirms the stored value
        // instead.
        sessions.update(id, update)
        assertEquals("884134", sessions.retrieve(id, get).data().string("sms_code"))
        assertTrue(id in sessions.list(ent).data().ids())
    }

    @Test
    fun async() {
        val sessions = async.entities().verificationSessions()
        val id = sessions.create(ent, create).get().data().string("id")

        assertEquals("sms", sessions.retrieve(id, get).get().data().string("method"))
        // get() is called here so the update completes before the retrieve that reads sms_code.
        sessions.update(id, update).get()
        assertEquals("884134", sessions.retrieve(id, get).get().data().string("sms_code"))
        assertTrue(id in sessions.list(ent).get().data().ids())
    }
}

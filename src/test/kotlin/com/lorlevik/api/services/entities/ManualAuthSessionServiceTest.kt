/*
 * Creates a manual auth session carrying an ssn_4 value for a fresh entity, then updates it with
 * an answer, on both clients, expecting each reply to echo the field just sent.
 */
package com.lorlevik.api.services.entities

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.json
import com.lorlevik.api.models.entities.manualauthsession.ManualAuthSessionCreateParams
import com.lorlevik.api.models.entities.manualauthsession.ManualAuthSessionUpdateParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ManualAuthSessionServiceTest {

    private val ent = newEntity()
    private val create = ManualAuthSessionCreateParams.builder().body(json("ssn_4" to "6789")).build()
    /**
     * The update body holds only answer, so the update check reads answer rather than ssn_4.
     */
    private val update = ManualAuthSessionUpdateParams.builder().body(json("answer" to "aq_2")).build()

    @Test
    fun blocking() {
        val sessions = client.entities().manualAuthSession()

        assertEquals("6789", sessions.create(ent, create).data().string("ssn_4"))
        // As with create, the update addresses the session through the entity id alone, with no
        // session id.
        assertEquals("aq_2", sessions.update(ent, update).data().string("answer"))
    }

    @Test
    fun async() {
        val sessions = async.entities().manualAuthSession()

        assertEquals("6789", sessions.create(ent, create).get().data().string("ssn_4"))
        assertEquals("aq_2", sessions.update(ent, update).get().data().string("answer"))
    }
}

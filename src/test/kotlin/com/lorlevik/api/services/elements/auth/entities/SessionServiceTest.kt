/*
 * Creates an auth entity session and updates its status on both clients, checking the id prefix
 * ses from create and the status echoed by update.
 */
package com.lorlevik.api.services.elements.auth.entities

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.json
import com.lorlevik.api.models.elements.auth.entities.session.SessionUpdateParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class SessionServiceTest {

    @Test
    fun blocking() {
        val session = client.elements().auth().entities().session()

        // Only the part of the id before the first underscore is compared, so the rest of the id
        // can vary.
        assertEquals("ses", session.create().data().string("id").substringBefore("_"))
        assertEquals("done", session.update(json("status" to "done")).data().string("status"))
    }

    @Test
    fun async() {
        val session = async.elements().auth().entities().session()
        val update = SessionUpdateParams.builder().body(json("status" to "open")).build()

        assertEquals("ses", session.create().get().data().string("id").substringBefore("_"))
        assertEquals("open", session.update(update).get().data().string("status"))
    }
}

package com.lorlevik.api.services.elements.auth.entities

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.json
import com.lorlevik.api.models.elements.auth.entities.session.SessionCreateParams
import com.lorlevik.api.models.elements.auth.entities.session.SessionUpdateParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class SessionServiceTest {

    private fun entity(id: String) = SessionCreateParams.builder().body(json("entity_id" to id)).build()

    @Test
    fun blocking() {
        val session = client.elements().auth().entities().session()

        assertEquals("ent_1", session.create(entity("ent_1")).data().string("entity_id"))
        assertEquals("done", session.update(json("status" to "done")).data().string("status"))
    }

    @Test
    fun async() {
        val session = async.elements().auth().entities().session()
        val update = SessionUpdateParams.builder().body(json("status" to "open")).build()

        assertEquals("ent_2", session.create(entity("ent_2")).get().data().string("entity_id"))
        assertEquals("open", session.update(update).get().data().string("status"))
    }
}

/*
 * Seeds an element session, updates its status and confirms the stored value with a retrieve, on
 * both clients with different status values.
 */
package com.lorlevik.api.services.elements

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.json
import com.lorlevik.api.models.elements.sessions.SessionUpdateParams
import com.lorlevik.api.seed
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class SessionServiceTest {

    /**
     * Builds update params whose body holds only the given status, so both tests share one way to
     * set it.
     */
    private fun status(value: String) = SessionUpdateParams.builder().body(json("status" to value)).build()

    @Test
    fun blocking() {
        val sessions = client.elements().sessions()
        val id = seed("/elements/sessions")

        assertEquals("completed", sessions.update(id, status("completed")).data().string("status"))
        // This retrieve proves the update was stored, not just echoed in the update response.
        assertEquals("completed", sessions.retrieve(id).data().string("status"))
    }

    @Test
    fun async() {
        val sessions = async.elements().sessions()
        val id = seed("/elements/sessions")

        assertEquals("failed", sessions.update(id, status("failed")).get().data().string("status"))
        assertEquals("failed", sessions.retrieve(id).get().data().string("status"))
    }
}

/*
 * Tests account verification sessions on both clients: a seeded session has its status updated,
 * and bulkGenerate is asked for a count that must come back unchanged. The status helper builds
 * update params holding only a status.
 */
package com.lorlevik.api.services.elements.accountverification

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.get
import com.lorlevik.api.json
import com.lorlevik.api.models.elements.accountverification.avfsessions.AvfSessionBulkGenerateParams
import com.lorlevik.api.models.elements.accountverification.avfsessions.AvfSessionUpdateParams
import com.lorlevik.api.seed
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class AvfSessionServiceTest {

    private fun status(value: String) = AvfSessionUpdateParams.builder().body(json("status" to value)).build()

    @Test
    fun blocking() {
        val sessions = client.elements().accountVerification().avfSessions()
        val id = seed("/elements/account_verification/avf_sessions")

        assertEquals("verified", sessions.update(id, status("verified")).data().string("status"))
        // The bracket lookup uses the imported get extension; the field is read as a number,
        // unwrapped with get() and converted with toInt() so it compares with the Int 3 sent in
        // the body.
        assertEquals(3, sessions.bulkGenerate(json("count" to 3)).data()["count"].asNumber().get().toInt())
    }

    @Test
    fun async() {
        val sessions = async.elements().accountVerification().avfSessions()
        val id = seed("/elements/account_verification/avf_sessions")
        val bulk = AvfSessionBulkGenerateParams.builder().body(json("count" to 4)).build()

        assertEquals("failed", sessions.update(id, status("failed")).get().data().string("status"))
        assertEquals(4, sessions.bulkGenerate(bulk).get().data()["count"].asNumber().get().toInt())
    }
}

/*
 * Creates a report on each client, seeds its download at the report's path with PUT, and checks
 * that download retrieve by report id returns status seeded.
 */
package com.lorlevik.api.services.reports

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.json
import com.lorlevik.api.seed
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

// The API makes a report's file itself: the test puts one straight into the stub.
class DownloadServiceTest {

    @Test
    fun blocking() {
        val id = client.reports().create(json("type" to "payments.created.current")).data().string("id")
        seed("/reports/$id/download", "PUT")
        // download retrieve takes the report id itself, with no separate download id, and no call
        // here sets status, so the expected value depends on what seed stores.
        assertEquals("seeded", client.reports().download().retrieve(id).data().string("status"))
    }

    @Test
    fun async() {
        val id = async.reports().create(json("type" to "payments.created.current")).get().data().string("id")
        seed("/reports/$id/download", "PUT")
        assertEquals("seeded", async.reports().download().retrieve(id).get().data().string("status"))
    }
}

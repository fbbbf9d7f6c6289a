/*
 * No client operation creates connections, so each test puts one straight into the stub with seed.
 * It then expects the client's list to contain the id, and a later retrieve to show the status
 * update.
 */
package com.lorlevik.api.services

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.json
import com.lorlevik.api.models.connections.ConnectionUpdateParams
import com.lorlevik.api.seed
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ConnectionServiceTest {

    @Test
    fun blocking() {
        val connections = client.connections()
        // seed stores status "seeded", so both update values are real changes.
        val id = seed("/connections")
        assertTrue(id in connections.list().data().ids())
        connections.update(id, ConnectionUpdateParams.builder().body(json("status" to "disconnected")).build())
        assertEquals("disconnected", connections.retrieve(id).data().string("status"))
    }

    @Test
    fun async() {
        val connections = async.connections()
        val id = seed("/connections")
        assertTrue(id in connections.list().get().data().ids())
        connections.update(id, ConnectionUpdateParams.builder().body(json("status" to "active")).build()).get()
        assertEquals("active", connections.retrieve(id).get().data().string("status"))
    }
}

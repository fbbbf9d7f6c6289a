/*
 * Creates an entity, then simulates a connect status on it through both clients, checking that
 * each reply echoes the status sent, completed or pending.
 */
package com.lorlevik.api.services.simulate.entities

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.json
import com.lorlevik.api.models.entities.EntityCreateParams.Body.Individual
import com.lorlevik.api.models.simulate.entities.connect.ConnectCreateParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ConnectServiceTest {

    /**
     * An empty individual is enough here, since only the entity id is used.
     */
    private val entity = client.entities()
        .create(Individual.builder().build()).data().string("id")

    @Test
    fun blocking() {
        // These params omit the entity id, which is passed to create separately.
        val params = ConnectCreateParams.builder().body(json("status" to "completed")).build()
        assertEquals("completed", client.simulate().entities().connect().create(entity, params).data().string("status"))
    }

    @Test
    fun async() {
        val params = ConnectCreateParams.builder().body(json("status" to "pending")).build()
        assertEquals("pending", async.simulate().entities().connect().create(entity, params).get().data().string("status"))
    }
}

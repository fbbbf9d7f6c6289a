/*
 * Creates an entity, then simulates its attributes on both clients and checks that credit_health
 * comes back as sent.
 */
package com.lorlevik.api.services.simulate.entities

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.json
import com.lorlevik.api.models.entities.EntityCreateParams.Body.Individual
import com.lorlevik.api.models.simulate.entities.attributes.AttributeCreateParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class AttributeServiceTest {

    /**
     * The individual is built with no fields; only the returned id is used.
     */
    private val entity = client.entities()
        .create(Individual.builder().build()).data().string("id")

    @Test
    fun blocking() {
        val params = AttributeCreateParams.builder().body(json("credit_health" to "good")).build()
        assertEquals("good", client.simulate().entities().attributes().create(entity, params).data().string("credit_health"))
    }

    @Test
    fun async() {
        // The async test uses the overload that takes the entity id inside the params instead of
        // as a separate argument.
        val params = AttributeCreateParams.builder().entityId(entity).body(json("credit_health" to "fair")).build()
        assertEquals("fair", async.simulate().entities().attributes().create(params).get().data().string("credit_health"))
    }
}

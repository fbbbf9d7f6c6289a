/*
 * Simulates events on both clients: the blocking test sends raw JSON and checks entity_id, while
 * the async test sends built EventCreateParams and checks type.
 */
package com.lorlevik.api.services.simulate

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.json
import com.lorlevik.api.models.simulate.events.EventCreateParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class EventServiceTest {

    @Test
    fun blocking() {
        // The entity_id here is a plain string; no entity with that id is created in this test.
        val event = client.simulate().events().create(json("type" to "account.opened", "entity_id" to "ent_1")).data()
        assertEquals("ent_1", event.string("entity_id"))
    }

    @Test
    fun async() {
        val params = EventCreateParams.builder().body(json("type" to "payment.update")).build()
        assertEquals("payment.update", async.simulate().events().create(params).get().data().string("type"))
    }
}

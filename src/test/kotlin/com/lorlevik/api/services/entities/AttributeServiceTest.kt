/*
 * Creates an attribute set for a fresh entity, then checks on both clients that retrieve returns
 * the same attributes list that was sent and that the entity's list includes the new id.
 */
package com.lorlevik.api.services.entities

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.get
import com.lorlevik.api.ids
import com.lorlevik.api.json
import com.lorlevik.api.models.entities.attributes.AttributeCreateParams
import com.lorlevik.api.models.entities.attributes.AttributeRetrieveParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class AttributeServiceTest {

    /**
     * With JUnit's default per-method lifecycle each test gets a new instance, so every test runs
     * against its own newly created entity.
     */
    private val ent = newEntity()
    private val sent = json("attributes" to listOf("credit_health_credit_card_usage"))
    private val create = AttributeCreateParams.builder().body(sent).build()
    private val get = AttributeRetrieveParams.builder().entityId(ent).build()

    @Test
    fun blocking() {
        val attributes = client.entities().attributes()
        val id = attributes.create(ent, create).data().string("id")

        // Whole lists are compared, so an extra, missing or reordered attribute fails the check.
        assertEquals(sent["attributes"], attributes.retrieve(id, get).data()["attributes"])
        assertTrue(id in attributes.list(ent).data().ids())
    }

    @Test
    fun async() {
        val attributes = async.entities().attributes()
        val id = attributes.create(ent, create).get().data().string("id")

        assertEquals(sent["attributes"], attributes.retrieve(id, get).get().data()["attributes"])
        assertTrue(id in attributes.list(ent).get().data().ids())
    }
}

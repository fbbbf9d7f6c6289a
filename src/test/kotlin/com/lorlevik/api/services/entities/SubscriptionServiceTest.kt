/*
 * Runs a full subscription life cycle for a fresh entity on both clients: create with enroll
 * connect, read it back, find it in the list, delete it and confirm it left the list. The steps
 * share the id from create and must keep this order, since the last check only holds after the
 * delete.
 */
package com.lorlevik.api.services.entities

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.json
import com.lorlevik.api.models.entities.subscriptions.SubscriptionCreateParams
import com.lorlevik.api.models.entities.subscriptions.SubscriptionDeleteParams
import com.lorlevik.api.models.entities.subscriptions.SubscriptionRetrieveParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SubscriptionServiceTest {

    private val ent = newEntity()
    private val create = SubscriptionCreateParams.builder().body(json("enroll" to "connect")).build()
    private val get = SubscriptionRetrieveParams.builder().entityId(ent).build()
    /**
     * delete, like retrieve, needs the entity id in its params besides the subscription id.
     */
    private val delete = SubscriptionDeleteParams.builder().entityId(ent).build()

    @Test
    fun blocking() {
        val subscriptions = client.entities().subscriptions()
        val id = subscriptions.create(ent, create).data().string("id")

        assertEquals("connect", subscriptions.retrieve(id, get).data().string("enroll"))
        assertTrue(id in subscriptions.list(ent).data().ids())
        // The delete reply must carry the id of the subscription it removed.
        assertEquals(id, subscriptions.delete(id, delete).data().string("id"))
        assertFalse(id in subscriptions.list(ent).data().ids())
    }

    @Test
    fun async() {
        val subscriptions = async.entities().subscriptions()
        val id = subscriptions.create(ent, create).get().data().string("id")

        assertEquals("connect", subscriptions.retrieve(id, get).get().data().string("enroll"))
        assertTrue(id in subscriptions.list(ent).get().data().ids())
        assertEquals(id, subscriptions.delete(id, delete).get().data().string("id"))
        // Listing again after the delete shows the removal took effect, not just that the delete
        // call returned.
        assertFalse(id in subscriptions.list(ent).get().data().ids())
    }
}

/*
 * Creates a manual connect record with product connect for a fresh entity on both clients, then
 * checks it by id through retrieve and by membership in the entity's list.
 */
package com.lorlevik.api.services.entities

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.json
import com.lorlevik.api.models.entities.manualconnect.ManualConnectCreateParams
import com.lorlevik.api.models.entities.manualconnect.ManualConnectRetrieveParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ManualConnectServiceTest {

    private val ent = newEntity()
    private val create = ManualConnectCreateParams.builder().body(json("product" to "connect")).build()
    /**
     * The record id alone is not enough for retrieve; the entity id travels in these params.
     */
    private val get = ManualConnectRetrieveParams.builder().entityId(ent).build()

    @Test
    fun blocking() {
        val manualConnect = client.entities().manualConnect()
        val id = manualConnect.create(ent, create).data().string("id")

        assertEquals("connect", manualConnect.retrieve(id, get).data().string("product"))
        assertTrue(id in manualConnect.list(ent).data().ids())
    }

    @Test
    fun async() {
        val manualConnect = async.entities().manualConnect()
        // The async test creates its own record, since the class, and with it ent, is made again
        // for each test under JUnit's default lifecycle.
        val id = manualConnect.create(ent, create).get().data().string("id")

        assertEquals("connect", manualConnect.retrieve(id, get).get().data().string("product"))
        assertTrue(id in manualConnect.list(ent).get().data().ids())
    }
}

/*
 * Adds a vehicle with a vin value to a fresh entity on both clients and checks that the vin comes
 * back unchanged from retrieve and that the entity's list contains the new vehicle id.
 */
package com.lorlevik.api.services.entities

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.json
import com.lorlevik.api.models.entities.vehicles.VehicleCreateParams
import com.lorlevik.api.models.entities.vehicles.VehicleRetrieveParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class VehicleServiceTest {

    private val ent = newEntity()
    /**
     * The same literal is repeated in both assertions, so changing it here means changing them
     * too.
     */
    private val create = VehicleCreateParams.builder().body(json("vin" to "1HGCM82633A004352")).build()
    private val get = VehicleRetrieveParams.builder().entityId(ent).build()

    @Test
    fun blocking() {
        val vehicles = client.entities().vehicles()
        val id = vehicles.create(ent, create).data().string("id")

        assertEquals("1HGCM82633A004352", vehicles.retrieve(id, get).data().string("vin"))
        assertTrue(id in vehicles.list(ent).data().ids())
    }

    @Test
    fun async() {
        val vehicles = async.entities().vehicles()
        // Each async call is resolved with get() before its data is read.
        val id = vehicles.create(ent, create).get().data().string("id")

        assertEquals("1HGCM82633A004352", vehicles.retrieve(id, get).get().data().string("vin"))
        assertTrue(id in vehicles.list(ent).get().data().ids())
    }
}

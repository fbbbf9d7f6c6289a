/*
 * Asks for a capability refresh on a fresh entity through both clients and checks only that the
 * returned id starts with ref before the underscore.
 */
package com.lorlevik.api.services.entities

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class RefreshCapabilityServiceTest {

    private val ent = newEntity()

    @Test
    fun blocking() {
        assertEquals("ref", client.entities().refreshCapabilities().create(ent).data().string("id").substringBefore("_"))
    }

    @Test
    fun async() {
        assertEquals("ref", async.entities().refreshCapabilities().create(ent).get().data().string("id").substringBefore("_"))
    }
}

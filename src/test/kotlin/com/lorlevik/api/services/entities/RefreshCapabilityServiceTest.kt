package com.lorlevik.api.services.entities

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.json
import com.lorlevik.api.models.entities.refreshcapabilities.RefreshCapabilityCreateParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class RefreshCapabilityServiceTest {

    private val ent = newEntity()
    private val create = RefreshCapabilityCreateParams.builder().body(json("capability" to "credit_score")).build()

    @Test
    fun blocking() {
        assertEquals("credit_score", client.entities().refreshCapabilities().create(ent, create).data().string("capability"))
    }

    @Test
    fun async() {
        assertEquals("credit_score", async.entities().refreshCapabilities().create(ent, create).get().data().string("capability"))
    }
}

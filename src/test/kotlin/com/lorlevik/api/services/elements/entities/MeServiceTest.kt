package com.lorlevik.api.services.elements.entities

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.json
import com.lorlevik.api.models.elements.entities.me.MeInitMnoVerificationParams
import com.lorlevik.api.seed
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class MeServiceTest {

    private fun phone(value: String) = MeInitMnoVerificationParams.builder().body(json("phone" to value)).build()

    @Test
    fun blocking() {
        val me = client.elements().entities().me()
        val id = seed("/elements/entities/me", "PUT")

        assertEquals(id, me.retrieve().data().string("id"))
        assertEquals("+15121231111", me.initMnoVerification(phone("+15121231111")).data().string("phone"))
    }

    @Test
    fun async() {
        val me = async.elements().entities().me()
        val id = seed("/elements/entities/me", "PUT")

        assertEquals(id, me.retrieve().get().data().string("id"))
        assertEquals("+15121232222", me.initMnoVerification(phone("+15121232222")).get().data().string("phone"))
    }
}

package com.lorlevik.api.services.elements.auth.entities

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.json
import com.lorlevik.api.models.elements.auth.entities.phoneverification.PhoneVerificationCreateParams
import com.lorlevik.api.models.elements.auth.entities.phoneverification.PhoneVerificationUpdateParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class PhoneVerificationServiceTest {

    private fun phone(value: String) = PhoneVerificationCreateParams.builder().body(json("phone" to value)).build()

    @Test
    fun blocking() {
        val verification = client.elements().auth().entities().phoneVerification()

        assertEquals("+15121231111", verification.create(phone("+15121231111")).data().string("phone"))
        assertEquals("123456", verification.update(json("code" to "123456")).data().string("code"))
    }

    @Test
    fun async() {
        val verification = async.elements().auth().entities().phoneVerification()
        val code = PhoneVerificationUpdateParams.builder().body(json("code" to "654321")).build()

        assertEquals("+15121232222", verification.create(phone("+15121232222")).get().data().string("phone"))
        assertEquals("654321", verification.update(code).get().data().string("code"))
    }
}

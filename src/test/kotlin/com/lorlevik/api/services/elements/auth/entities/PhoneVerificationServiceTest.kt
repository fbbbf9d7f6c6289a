/*
 * Starts a phone verification for the auth entity and submits a code, on both clients. create
 * takes no input and is checked only by its id prefix pho; update must echo the code it was sent.
 */
package com.lorlevik.api.services.elements.auth.entities

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.json
import com.lorlevik.api.models.elements.auth.entities.phoneverification.PhoneVerificationUpdateParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class PhoneVerificationServiceTest {

    @Test
    fun blocking() {
        val verification = client.elements().auth().entities().phoneVerification()

        assertEquals("pho", verification.create().data().string("id").substringBefore("_"))
        assertEquals("123456", verification.update(json("code" to "123456")).data().string("code"))
    }

    @Test
    fun async() {
        val verification = async.elements().auth().entities().phoneVerification()
        // The async test builds PhoneVerificationUpdateParams around the code body instead of
        // passing bare json.
        val code = PhoneVerificationUpdateParams.builder().body(json("code" to "654321")).build()

        assertEquals("pho", verification.create().get().data().string("id").substringBefore("_"))
        assertEquals("654321", verification.update(code).get().data().string("code"))
    }
}

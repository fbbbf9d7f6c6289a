/*
 * Takes one payment from create to delete with each client. It checks that the amount survives a
 * retrieve and that the id is in the list before the delete and gone after it.
 */
package com.lorlevik.api.services

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.get
import com.lorlevik.api.ids
import com.lorlevik.api.json
import com.lorlevik.api.models.payments.PaymentCreateParams
import com.lorlevik.api.models.payments.PaymentDeleteParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PaymentServiceTest {

    @Test
    fun blocking() {
        val payments = client.payments()
        val created = payments.create(json("amount" to 5000, "description" to "Loan pmt")).data()
        val id = created.string("id")

        // The amount comes back as a JSON number, and toInt() makes it comparable with the 5000
        // sent.
        assertEquals(5000, payments.retrieve(id).data()["amount"].asNumber().get().toInt())
        assertTrue(id in payments.list().data().ids())
        // Delete can carry a body: putAdditionalBodyProperty adds a reason key holding an empty
        // JSON object. The response returns the deleted payment, description included.
        val deleted = payments.delete(PaymentDeleteParams.builder().paymentId(id).putAdditionalBodyProperty("reason", json()).build())
        assertEquals("Loan pmt", deleted.data().string("description"))
        assertFalse(id in payments.list().data().ids())
    }

    @Test
    fun async() {
        val payments = async.payments()
        val id = payments.create(PaymentCreateParams.builder().body(json("amount" to 7)).build()).get().data().string("id")

        assertEquals(7, payments.retrieve(id).get().data()["amount"].asNumber().get().toInt())
        assertTrue(id in payments.list().get().data().ids())
        // The short delete(id) form sends no body, and its response holds the deleted payment's
        // id.
        assertEquals(id, payments.delete(id).get().data().string("id"))
        assertFalse(id in payments.list().get().data().ids())
    }
}

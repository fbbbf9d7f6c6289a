/*
 * Creates a payment, seeds a reversal under it, then on each client checks that the reversal is
 * listed for the payment, updates its status and reads the new status back. Each test makes its
 * own payment, with amount 100 or 200, and sets a different target status.
 */
package com.lorlevik.api.services.payments

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.json
import com.lorlevik.api.models.payments.reversals.ReversalRetrieveParams
import com.lorlevik.api.models.payments.reversals.ReversalUpdateParams
import com.lorlevik.api.seed
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ReversalServiceTest {

    @Test
    fun blocking() {
        val pmt = client.payments().create(json("amount" to 100)).data().string("id")
        val reversals = client.payments().reversals()
        // The reversal path holds the payment id, so this must run after the payment is created.
        val id = seed("/payments/$pmt/reversals")
        assertTrue(id in reversals.list(pmt).data().ids())
        reversals.update(id, ReversalUpdateParams.builder().paymentId(pmt).body(json("status" to "pending")).build())
        // The payment id goes in the retrieve params, while the reversal id is passed to the call.
        assertEquals("pending", reversals.retrieve(id, ReversalRetrieveParams.builder().paymentId(pmt).build()).data().string("status"))
    }

    @Test
    fun async() {
        val pmt = async.payments().create(json("amount" to 200)).get().data().string("id")
        val reversals = async.payments().reversals()
        val id = seed("/payments/$pmt/reversals")
        assertTrue(id in reversals.list(pmt).get().data().ids())
        reversals.update(id, ReversalUpdateParams.builder().paymentId(pmt).body(json("status" to "canceled")).build()).get()
        assertEquals("canceled", reversals.retrieve(id, ReversalRetrieveParams.builder().paymentId(pmt).build()).get().data().string("status"))
    }
}

/*
 * Takes a payment instrument under a new account through create, retrieve, list and delete with
 * each client. create and list take the account id first. retrieve and delete take the instrument
 * id first and the account id through their params. After the delete, the account's list must no
 * longer hold the id.
 */
package com.lorlevik.api.services.accounts

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.json
import com.lorlevik.api.models.accounts.paymentinstruments.PaymentInstrumentCreateParams
import com.lorlevik.api.models.accounts.paymentinstruments.PaymentInstrumentDeleteParams
import com.lorlevik.api.models.accounts.paymentinstruments.PaymentInstrumentRetrieveParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PaymentInstrumentServiceTest {

    @Test
    fun blocking() {
        val acc = newAccount()
        val paymentInstruments = client.accounts().paymentInstruments()
        // Each test sends a different type, card or network_token, and retrieve must return it
        // unchanged.
        val id = paymentInstruments.create(acc, PaymentInstrumentCreateParams.builder().body(json("type" to "card")).build()).data().string("id")

        assertEquals("card", paymentInstruments.retrieve(id, PaymentInstrumentRetrieveParams.builder().accountId(acc).build()).data().string("type"))
        assertTrue(id in paymentInstruments.list(acc).data().ids())
        // delete answers with the removed instrument, so its id matches the one from create.
        assertEquals(id, paymentInstruments.delete(id, PaymentInstrumentDeleteParams.builder().accountId(acc).build()).data().string("id"))
        assertFalse(id in paymentInstruments.list(acc).data().ids())
    }

    @Test
    fun async() {
        val acc = newAccount()
        val paymentInstruments = async.accounts().paymentInstruments()
        val id = paymentInstruments.create(acc, PaymentInstrumentCreateParams.builder().body(json("type" to "network_token")).build()).get().data().string("id")

        assertEquals("network_token", paymentInstruments.retrieve(id, PaymentInstrumentRetrieveParams.builder().accountId(acc).build()).get().data().string("type"))
        assertTrue(id in paymentInstruments.list(acc).get().data().ids())
        // The async delete also sends a body with a reason object, and its response still carries
        // the instrument's type.
        val deleted = paymentInstruments.delete(id, PaymentInstrumentDeleteParams.builder().accountId(acc).putAdditionalBodyProperty("reason", json("note" to "x")).build())
        assertEquals("network_token", deleted.get().data().string("type"))
        assertFalse(id in paymentInstruments.list(acc).get().data().ids())
    }
}

/*
 * Attributes sit under an account, so each test first makes a parent account with newAccount. Its
 * id goes first to create and list. Retrieve takes the attribute id first and the account id
 * through AttributeRetrieveParams.accountId.
 */
package com.lorlevik.api.services.accounts

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.json
import com.lorlevik.api.models.accounts.attributes.AttributeCreateParams
import com.lorlevik.api.models.accounts.attributes.AttributeRetrieveParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class AttributeServiceTest {

    @Test
    fun blocking() {
        val acc = newAccount()
        val attributes = client.accounts().attributes()
        // The created record keeps the requested_attributes value sent, and retrieve must return
        // it unchanged.
        val id = attributes.create(acc, AttributeCreateParams.builder().body(json("requested_attributes" to "credit_health_usage")).build()).data().string("id")

        assertEquals("credit_health_usage", attributes.retrieve(id, AttributeRetrieveParams.builder().accountId(acc).build()).data().string("requested_attributes"))
        assertTrue(id in attributes.list(acc).data().ids())
    }

    @Test
    fun async() {
        val acc = newAccount()
        val attributes = async.accounts().attributes()
        val id = attributes.create(acc, AttributeCreateParams.builder().body(json("requested_attributes" to "credit_health_payment_history")).build()).get().data().string("id")

        assertEquals("credit_health_payment_history", attributes.retrieve(id, AttributeRetrieveParams.builder().accountId(acc).build()).get().data().string("requested_attributes"))
        assertTrue(id in attributes.list(acc).get().data().ids())
    }
}

/*
 * The card is addressed by the account id alone, with no card id. update sets last4 and returns
 * the card, and a following retrieve on the same account must show the same value.
 */
package com.lorlevik.api.services.accounts

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.json
import com.lorlevik.api.models.accounts.card.CardUpdateParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class CardServiceTest {

    @Test
    fun blocking() {
        val acc = newAccount()
        val card = client.accounts().card()

        // No create call is made; update is the first write to the card.
        assertEquals("4242", card.update(acc, CardUpdateParams.builder().body(json("last4" to "4242")).build()).data().string("last4"))
        assertEquals("4242", card.retrieve(acc).data().string("last4"))
    }

    @Test
    fun async() {
        val acc = newAccount()
        val card = async.accounts().card()

        assertEquals("0005", card.update(acc, CardUpdateParams.builder().body(json("last4" to "0005")).build()).get().data().string("last4"))
        assertEquals("0005", card.retrieve(acc).get().data().string("last4"))
    }
}

/*
 * Card brands are made for an account with no request body. Each one is then fetched by its own id
 * plus the account id from CardBrandRetrieveParams, and found in the account's list. Only ids are
 * compared.
 */
package com.lorlevik.api.services.accounts

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.models.accounts.cardbrands.CardBrandRetrieveParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CardBrandServiceTest {

    @Test
    fun blocking() {
        val acc = newAccount()
        val cardBrands = client.accounts().cardBrands()
        // Each test makes its own parent account first, and create and list take its id.
        val id = cardBrands.create(acc).data().string("id")

        assertEquals(id, cardBrands.retrieve(id, CardBrandRetrieveParams.builder().accountId(acc).build()).data().string("id"))
        assertTrue(id in cardBrands.list(acc).data().ids())
    }

    @Test
    fun async() {
        val acc = newAccount()
        val cardBrands = async.accounts().cardBrands()
        val id = cardBrands.create(acc).get().data().string("id")

        assertEquals(id, cardBrands.retrieve(id, CardBrandRetrieveParams.builder().accountId(acc).build()).get().data().string("id"))
        assertTrue(id in cardBrands.list(acc).get().data().ids())
    }
}

package com.lorlevik.api.services.simulate.accounts

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.json
import com.lorlevik.api.models.simulate.accounts.cardbrands.CardBrandCreateParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class CardBrandServiceTest {

    private val account = client.accounts()
        .create(json("holder_id" to "ent_1")).data().string("id")

    @Test
    fun blocking() {
        val params = CardBrandCreateParams.builder().body(json("brand" to "visa")).build()
        assertEquals("visa", client.simulate().accounts().cardBrands().create(account, params).data().string("brand"))
    }

    @Test
    fun async() {
        val params = CardBrandCreateParams.builder().accountId(account).body(json("brand" to "amex")).build()
        assertEquals("amex", async.simulate().accounts().cardBrands().create(params).get().data().string("brand"))
    }
}

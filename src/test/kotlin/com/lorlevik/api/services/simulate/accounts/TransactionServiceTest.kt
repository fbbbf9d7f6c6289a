package com.lorlevik.api.services.simulate.accounts

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.get
import com.lorlevik.api.json
import com.lorlevik.api.models.simulate.accounts.transactions.TransactionCreateParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class TransactionServiceTest {

    private val account = client.accounts()
        .create(json("holder_id" to "ent_1")).data().string("id")

    @Test
    fun blocking() {
        val params = TransactionCreateParams.builder().body(json("amount" to 1250)).build()
        val created = client.simulate().accounts().transactions().create(account, params).data()
        assertEquals(1250, created["amount"].asNumber().get().toInt())
    }

    @Test
    fun async() {
        val params = TransactionCreateParams.builder().body(json("merchant_name" to "Cafe")).build()
        assertEquals("Cafe", async.simulate().accounts().transactions().create(account, params).get().data().string("merchant_name"))
    }
}

/*
 * Creates an account, then simulates a card brand for it on both clients and checks that the
 * returned id starts with car.
 */
package com.lorlevik.api.services.simulate.accounts

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.json
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class CardBrandServiceTest {

    /**
     * Made anew for each test instance, so the two tests use different accounts.
     */
    private val account = client.accounts()
        .create(json("holder_id" to "ent_1")).data().string("id")

    @Test
    fun blocking() {
        assertEquals("car", client.simulate().accounts().cardBrands().create(account).data().string("id").substringBefore("_"))
    }

    @Test
    fun async() {
        assertEquals("car", async.simulate().accounts().cardBrands().create(account).get().data().string("id").substringBefore("_"))
    }
}

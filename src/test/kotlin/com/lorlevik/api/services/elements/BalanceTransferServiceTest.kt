package com.lorlevik.api.services.elements

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.json
import com.lorlevik.api.models.elements.balancetransfer.BalanceTransferCreateAuthTokenParams
import com.lorlevik.api.models.elements.balancetransfer.BalanceTransferUpdateSessionParams
import com.lorlevik.api.seed
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class BalanceTransferServiceTest {

    private fun tokenParams(entity: String) =
        BalanceTransferCreateAuthTokenParams.builder().body(json("entity_id" to entity)).build()

    @Test
    fun blocking() {
        val transfers = client.elements().balanceTransfer()
        val listed = seed("/elements/balance_transfer/list_accounts")

        assertEquals("ent_1", transfers.createAuthToken(tokenParams("ent_1")).data().string("entity_id"))
        assertTrue(listed in transfers.listAccounts().data().ids())
        assertEquals("s1", transfers.updateSession(json("session" to "s1")).data().string("session"))
    }

    @Test
    fun async() {
        val transfers = async.elements().balanceTransfer()
        val listed = seed("/elements/balance_transfer/list_accounts")

        assertEquals("ent_2", transfers.createAuthToken(tokenParams("ent_2")).get().data().string("entity_id"))
        assertTrue(listed in transfers.listAccounts().get().data().ids())
        val params = BalanceTransferUpdateSessionParams.builder().body(json("session" to "s2")).build()
        assertEquals("s2", transfers.updateSession(params).get().data().string("session"))
    }
}

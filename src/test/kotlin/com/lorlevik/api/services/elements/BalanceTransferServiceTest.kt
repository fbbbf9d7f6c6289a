/*
 * Covers the balance transfer element on both clients: creating an auth token, listing accounts
 * and updating a session. A record seeded under the list_accounts path is expected among the
 * listed ids.
 */
package com.lorlevik.api.services.elements

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.json
import com.lorlevik.api.models.elements.balancetransfer.BalanceTransferUpdateSessionParams
import com.lorlevik.api.seed
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class BalanceTransferServiceTest {

    @Test
    fun blocking() {
        val transfers = client.elements().balanceTransfer()
        val listed = seed("/elements/balance_transfer/list_accounts")

        // Only the id prefix before the first underscore is checked; an id such as cre_abc yields
        // cre.
        assertEquals("cre", transfers.createAuthToken().data().string("id").substringBefore("_"))
        assertTrue(listed in transfers.listAccounts().data().ids())
        assertEquals("s1", transfers.updateSession(json("session" to "s1")).data().string("session"))
    }

    @Test
    fun async() {
        val transfers = async.elements().balanceTransfer()
        val listed = seed("/elements/balance_transfer/list_accounts")

        assertEquals("cre", transfers.createAuthToken().get().data().string("id").substringBefore("_"))
        assertTrue(listed in transfers.listAccounts().get().data().ids())
        // The async test wraps the same kind of body in BalanceTransferUpdateSessionParams instead
        // of passing json directly.
        val params = BalanceTransferUpdateSessionParams.builder().body(json("session" to "s2")).build()
        assertEquals("s2", transfers.updateSession(params).get().data().string("session"))
    }
}

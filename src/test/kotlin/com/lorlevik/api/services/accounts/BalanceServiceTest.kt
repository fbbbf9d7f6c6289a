/*
 * Balances belong to an account and are created with no body: create takes only the account id.
 * Each test then fetches the balance by its own id, with the account id in BalanceRetrieveParams,
 * and finds it in that account's list.
 */
package com.lorlevik.api.services.accounts

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.models.accounts.balances.BalanceRetrieveParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class BalanceServiceTest {

    @Test
    fun blocking() {
        val acc = newAccount()
        val balances = client.accounts().balances()
        val id = balances.create(acc).data().string("id")

        // Create sends no fields, so only the returned id can be compared.
        assertEquals(id, balances.retrieve(id, BalanceRetrieveParams.builder().accountId(acc).build()).data().string("id"))
        assertTrue(id in balances.list(acc).data().ids())
    }

    @Test
    fun async() {
        val acc = newAccount()
        val balances = async.accounts().balances()
        val id = balances.create(acc).get().data().string("id")

        assertEquals(id, balances.retrieve(id, BalanceRetrieveParams.builder().accountId(acc).build()).get().data().string("id"))
        assertTrue(id in balances.list(acc).get().data().ids())
    }
}

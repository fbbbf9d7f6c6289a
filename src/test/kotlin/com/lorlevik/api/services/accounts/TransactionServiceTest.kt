/*
 * Checks transaction retrieve and list under an account on both clients, using a record written by
 * seed under the account's transactions path.
 */
package com.lorlevik.api.services.accounts

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.models.accounts.transactions.TransactionRetrieveParams
import com.lorlevik.api.seed
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

// The API has no create for transactions: the record is put on the stub directly.
class TransactionServiceTest {

    @Test
    fun blocking() {
        val acc = newAccount()
        // seed returns the id of the record it wrote; that id drives both the retrieve and the
        // list check.
        val id = seed("/accounts/$acc/transactions")
        val transactions = client.accounts().transactions()

        assertEquals(id, transactions.retrieve(id, TransactionRetrieveParams.builder().accountId(acc).build()).data().string("id"))
        assertTrue(id in transactions.list(acc).data().ids())
    }

    @Test
    fun async() {
        val acc = newAccount()
        val id = seed("/accounts/$acc/transactions")
        val transactions = async.accounts().transactions()

        // The async case asserts the seeded status instead of the id, so it checks the record body
        // and not only its key.
        assertEquals("seeded", transactions.retrieve(id, TransactionRetrieveParams.builder().accountId(acc).build()).get().data().string("status"))
        assertTrue(id in transactions.list(acc).get().data().ids())
    }
}

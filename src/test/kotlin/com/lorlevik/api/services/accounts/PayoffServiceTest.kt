/*
 * Runs the same payoff round trip twice, once on the blocking client and once on the async one:
 * create under an account from newAccount, then retrieve and list under that account. The id
 * returned by create links the three calls.
 */
package com.lorlevik.api.services.accounts

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.models.accounts.payoffs.PayoffRetrieveParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PayoffServiceTest {

    @Test
    fun blocking() {
        val acc = newAccount()
        val payoffs = client.accounts().payoffs()
        val id = payoffs.create(acc).data().string("id")

        assertEquals(id, payoffs.retrieve(id, PayoffRetrieveParams.builder().accountId(acc).build()).data().string("id"))
        assertTrue(id in payoffs.list(acc).data().ids())
    }

    @Test
    fun async() {
        val acc = newAccount()
        val payoffs = async.accounts().payoffs()
        // The async service returns futures, so get() blocks until each response arrives before
        // data() is read.
        val id = payoffs.create(acc).get().data().string("id")

        assertEquals(id, payoffs.retrieve(id, PayoffRetrieveParams.builder().accountId(acc).build()).get().data().string("id"))
        assertTrue(id in payoffs.list(acc).get().data().ids())
    }
}

/*
 * Checks an account's single verification record on both clients: create with a type, update its
 * status, then read the status back. No record id is used; every call is addressed by the account
 * id alone, so the retrieve sees whatever the update wrote.
 */
package com.lorlevik.api.services.accounts

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.json
import com.lorlevik.api.models.accounts.verification.VerificationCreateParams
import com.lorlevik.api.models.accounts.verification.VerificationUpdateParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class VerificationServiceTest {

    @Test
    fun blocking() {
        val acc = newAccount()
        val verification = client.accounts().verification()

        assertEquals("micro_deposits", verification.create(acc, VerificationCreateParams.builder().body(json("type" to "micro_deposits")).build()).data().string("type"))
        // The update result is not checked here; the retrieve on the next line is what proves the
        // status was stored.
        verification.update(acc, VerificationUpdateParams.builder().body(json("status" to "verified")).build())
        assertEquals("verified", verification.retrieve(acc).data().string("status"))
    }

    @Test
    fun async() {
        val acc = newAccount()
        val verification = async.accounts().verification()

        assertEquals("plaid", verification.create(acc, VerificationCreateParams.builder().body(json("type" to "plaid")).build()).get().data().string("type"))
        // Unlike the blocking case, the update response itself must already show the new status.
        assertEquals("pending", verification.update(acc, VerificationUpdateParams.builder().body(json("status" to "pending")).build()).get().data().string("status"))
        assertEquals("pending", verification.retrieve(acc).get().data().string("status"))
    }
}

package com.lorlevik.api.services.accounts

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.json
import com.lorlevik.api.models.accounts.verificationsessions.VerificationSessionCreateParams
import com.lorlevik.api.models.accounts.verificationsessions.VerificationSessionRetrieveParams
import com.lorlevik.api.models.accounts.verificationsessions.VerificationSessionUpdateParams
import com.lorlevik.api.models.accounts.verificationsessions.amounts.AmountRetrieveParams
import com.lorlevik.api.seed
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/**
 * Drives verification sessions under an account on both clients: create with a type, update the
 * status, retrieve and list, then read the session's amounts. Each test seeds one amount under the
 * session path and expects its id in the amounts response. The session id from create ties every
 * later call together.
 */
class VerificationSessionServiceTest {

    @Test
    fun blocking() {
        val acc = newAccount()
        val sessions = client.accounts().verificationSessions()
        val id = sessions.create(acc, VerificationSessionCreateParams.builder().body(json("type" to "micro_deposits")).build()).data().string("id")

        // Update takes the session id plus the account id in params; the body changes only status,
        // and the retrieve below reads it back.
        sessions.update(id, VerificationSessionUpdateParams.builder().accountId(acc).body(json("status" to "verified")).build())
        assertEquals("verified", sessions.retrieve(id, VerificationSessionRetrieveParams.builder().accountId(acc).build()).data().string("status"))
        assertTrue(id in sessions.list(acc).data().ids())
        val amount = seed("/accounts/$acc/verification_sessions/$id/amounts") // no API op writes amounts
        // The amounts sub-service is reached from sessions and retrieved by session id, returning
        // a collection whose ids must include the seeded one.
        assertTrue(amount in sessions.amounts().retrieve(id, AmountRetrieveParams.builder().accountId(acc).build()).data().ids())
    }

    @Test
    fun async() {
        val acc = newAccount()
        val sessions = async.accounts().verificationSessions()
        val id = sessions.create(acc, VerificationSessionCreateParams.builder().body(json("type" to "plaid")).build()).get().data().string("id")

        val updated = sessions.update(id, VerificationSessionUpdateParams.builder().accountId(acc).body(json("status" to "pending")).build())
        // The update body sent only status, yet the response must still carry type plaid from
        // create, so update keeps fields it was not given.
        assertEquals("plaid", updated.get().data().string("type"))
        assertEquals("pending", sessions.retrieve(id, VerificationSessionRetrieveParams.builder().accountId(acc).build()).get().data().string("status"))
        assertTrue(id in sessions.list(acc).get().data().ids())
        val amount = seed("/accounts/$acc/verification_sessions/$id/amounts")
        assertTrue(amount in sessions.amounts().retrieve(id, AmountRetrieveParams.builder().accountId(acc).build()).get().data().ids())
    }
}

/*
 * Builds an account and a micro_deposits verification session on it, seeds an amounts record under
 * that session, then checks that the simulate amounts retrieve on each client lists the seeded id.
 * The fields depend on each other and must stay in this order: account needs accounts, session
 * needs account, and the seeded path needs both ids.
 */
package com.lorlevik.api.services.simulate.accounts.verificationsessions

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.json
import com.lorlevik.api.models.accounts.verificationsessions.VerificationSessionCreateParams
import com.lorlevik.api.models.simulate.accounts.verificationsessions.amounts.AmountRetrieveParams
import com.lorlevik.api.seed
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class AmountServiceTest {

    private val accounts = client.accounts()
    private val account = accounts.create(json("holder_id" to "ent_1")).data().string("id")
    private val session = accounts.verificationSessions()
        .create(account, VerificationSessionCreateParams.builder().body(json("type" to "micro_deposits")).build()).data().string("id")
    private val params = AmountRetrieveParams.builder().accountId(account).build()
    private val amount = seed("/accounts/$account/verification_sessions/$session/amounts") // no API op writes amounts

    @Test
    fun blocking() {
        // retrieve takes the session id, with the account id passed in params.
        assertTrue(amount in client.simulate().accounts().verificationSessions().amounts().retrieve(session, params).data().ids())
    }

    @Test
    fun async() {
        assertTrue(amount in async.simulate().accounts().verificationSessions().amounts().retrieve(session, params).get().data().ids())
    }
}

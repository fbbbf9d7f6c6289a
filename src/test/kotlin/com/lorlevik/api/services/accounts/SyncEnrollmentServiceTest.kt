package com.lorlevik.api.services.accounts

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.json
import com.lorlevik.api.models.accounts.syncenrollment.SyncEnrollmentCreateParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class SyncEnrollmentServiceTest {

    @Test
    fun blocking() {
        val acc = newAccount()
        val enrollment = client.accounts().syncEnrollment()

        assertEquals("transactions", enrollment.create(acc, SyncEnrollmentCreateParams.builder().body(json("type" to "transactions")).build()).data().string("type"))
        assertEquals(listOf("transactions"), enrollment.delete(acc).data().asArray().get().map { it.string("type") })
    }

    @Test
    fun async() {
        val acc = newAccount()
        val enrollment = async.accounts().syncEnrollment()

        assertEquals("balance", enrollment.create(acc, SyncEnrollmentCreateParams.builder().body(json("type" to "balance")).build()).get().data().string("type"))
        assertEquals(listOf("balance"), enrollment.delete(acc).get().data().asArray().get().map { it.string("type") })
    }
}

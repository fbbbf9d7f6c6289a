/*
 * Creates a sync enrollment for an account on both clients and checks that deleting it returns
 * exactly that one id.
 */
package com.lorlevik.api.services.accounts

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class SyncEnrollmentServiceTest {

    @Test
    fun blocking() {
        val acc = newAccount()
        val enrollment = client.accounts().syncEnrollment()

        val id = enrollment.create(acc).data().string("id")
        // Comparing against listOf(id) means the delete result must hold that id and nothing else,
        // so a stray second enrollment fails the test.
        assertEquals(listOf(id), enrollment.delete(acc).data().ids())
    }

    @Test
    fun async() {
        val acc = newAccount()
        val enrollment = async.accounts().syncEnrollment()

        val id = enrollment.create(acc).get().data().string("id")
        assertEquals(listOf(id), enrollment.delete(acc).get().data().ids())
    }
}

/*
 * Managed accounts are seeded straight into the stub, since no client call creates them. The
 * client must then return the record by id and include it in the list.
 */
package com.lorlevik.api.services

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.seed
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

// The API makes these records itself: the test puts one straight into the stub.
class ManagedAccountServiceTest {

    @Test
    fun blocking() {
        val id = seed("/managed_accounts")
        // seed stores status "seeded", so this value shows retrieve returned the record that seed
        // wrote.
        assertEquals("seeded", client.managedAccounts().retrieve(id).data().string("status"))
        assertTrue(id in client.managedAccounts().list().data().ids())
    }

    @Test
    fun async() {
        val id = seed("/managed_accounts")
        assertEquals("seeded", async.managedAccounts().retrieve(id).get().data().string("status"))
        assertTrue(id in async.managedAccounts().list().get().data().ids())
    }
}

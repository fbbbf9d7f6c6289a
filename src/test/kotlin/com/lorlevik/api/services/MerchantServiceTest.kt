/*
 * Merchants come only from seed, which writes them straight into the stub. Each test reads the
 * record back through the client by id and then finds it in the list.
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
class MerchantServiceTest {

    @Test
    fun blocking() {
        val id = seed("/merchants")
        // A "seeded" status ties the returned merchant to the record seed wrote.
        assertEquals("seeded", client.merchants().retrieve(id).data().string("status"))
        assertTrue(id in client.merchants().list().data().ids())
    }

    @Test
    fun async() {
        val id = seed("/merchants")
        assertEquals("seeded", async.merchants().retrieve(id).get().data().string("status"))
        assertTrue(id in async.merchants().list().get().data().ids())
    }
}

package com.lorlevik.api.services

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.seed
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

// The API makes these records itself: the test puts one straight into the stub.
class BinServiceTest {

    @Test
    fun blocking() {
        val id = seed("/bins")
        assertTrue(id in client.bins().list().data().ids())
    }

    @Test
    fun async() {
        val id = seed("/bins")
        assertTrue(id in async.bins().list().get().data().ids())
    }
}

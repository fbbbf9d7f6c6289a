package com.lorlevik.api.services

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class BinServiceTest {

    @Test
    fun blocking() {
        val bins = client.bins().list()
        assertTrue(bins.success())
        assertEquals(emptyList<String>(), bins.data().ids())
    }

    @Test
    fun async() {
        val bins = async.bins().list().get()
        assertTrue(bins.success())
        assertEquals(emptyList<String>(), bins.data().ids())
    }
}

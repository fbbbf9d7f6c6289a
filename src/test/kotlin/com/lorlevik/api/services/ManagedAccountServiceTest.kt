package com.lorlevik.api.services

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ManagedAccountServiceTest {

    @Test
    fun blocking() {
        val list = client.managedAccounts().list()
        assertTrue(list.success())
        assertEquals(emptyList<String>(), list.data().ids())
    }

    @Test
    fun async() {
        val list = async.managedAccounts().list().get()
        assertTrue(list.success())
        assertEquals(emptyList<String>(), list.data().ids())
    }
}

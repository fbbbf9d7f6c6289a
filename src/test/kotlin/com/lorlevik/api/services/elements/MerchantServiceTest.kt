/*
 * Seeds an element merchant and checks on both clients that retrieve by id returns status seeded
 * and that the id shows up in the list.
 */
package com.lorlevik.api.services.elements

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.seed
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class MerchantServiceTest {

    @Test
    fun blocking() {
        // The record comes from seed, and its returned id is the key for both retrieve and list.
        val id = seed("/elements/merchants")

        assertEquals("seeded", client.elements().merchants().retrieve(id).data().string("status"))
        assertTrue(id in client.elements().merchants().list().data().ids())
    }

    @Test
    fun async() {
        val id = seed("/elements/merchants")

        assertEquals("seeded", async.elements().merchants().retrieve(id).get().data().string("status"))
        assertTrue(id in async.elements().merchants().list().get().data().ids())
    }
}

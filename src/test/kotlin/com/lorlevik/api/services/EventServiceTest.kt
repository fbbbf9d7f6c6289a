/*
 * Events have no create call of their own. Each test makes one through simulate().events(), then
 * expects to find it by id through events().retrieve and in events().list.
 */
package com.lorlevik.api.services

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.json
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class EventServiceTest {

    @Test
    fun blocking() {
        val events = client.events()
        // Retrieve must return the type given to the simulated event.
        val id = client.simulate().events().create(json("type" to "account.opened")).data().string("id")

        assertEquals("account.opened", events.retrieve(id).data().string("type"))
        assertTrue(id in events.list().data().ids())
    }

    @Test
    fun async() {
        val events = async.events()
        val id = async.simulate().events().create(json("type" to "payment.update")).get().data().string("id")

        assertEquals("payment.update", events.retrieve(id).get().data().string("type"))
        assertTrue(id in events.list().get().data().ids())
    }
}

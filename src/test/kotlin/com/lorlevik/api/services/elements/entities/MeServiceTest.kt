/*
 * Runs the me service of elements entities on the blocking and async clients, checking that
 * retrieve returns the id that seed gave for that path and that initMnoVerification returns an id
 * prefixed ini.
 */
package com.lorlevik.api.services.elements.entities

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.seed
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class MeServiceTest {

    @Test
    fun blocking() {
        val me = client.elements().entities().me()
        val id = seed("/elements/entities/me", "PUT")

        assertEquals(id, me.retrieve().data().string("id"))
        // Only the text before the first underscore is compared, so the random remainder of the id
        // does not matter.
        assertEquals("ini", me.initMnoVerification().data().string("id").substringBefore("_"))
    }

    @Test
    fun async() {
        val me = async.elements().entities().me()
        val id = seed("/elements/entities/me", "PUT")

        assertEquals(id, me.retrieve().get().data().string("id"))
        assertEquals("ini", me.initMnoVerification().get().data().string("id").substringBefore("_"))
    }
}

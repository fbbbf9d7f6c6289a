/*
 * Creates an identity for a fresh entity without any request body on both clients, then checks
 * that retrieve gives the same id back and that list contains it.
 */
package com.lorlevik.api.services.entities

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.models.entities.identities.IdentityRetrieveParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class IdentityServiceTest {

    private val ent = newEntity()
    private val get = IdentityRetrieveParams.builder().entityId(ent).build()

    @Test
    fun blocking() {
        val identities = client.entities().identities()
        // create takes only the entity id, so the check below can compare ids but no stored
        // fields.
        val id = identities.create(ent).data().string("id")

        assertEquals(id, identities.retrieve(id, get).data().string("id"))
        assertTrue(id in identities.list(ent).data().ids())
    }

    @Test
    fun async() {
        val identities = async.entities().identities()
        val id = identities.create(ent).get().data().string("id")

        assertEquals(id, identities.retrieve(id, get).get().data().string("id"))
        // The async test creates its own identity, separate from the one made by the blocking
        // test.
        assertTrue(id in identities.list(ent).get().data().ids())
    }
}

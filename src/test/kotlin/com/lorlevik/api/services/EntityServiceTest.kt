/*
 * Creates entities through the typed union builders instead of raw JSON, then checks retrieve,
 * update and list. The blocking test builds the Individual member and the async test the
 * Corporation member. Nested fields of each record are read with the [] and string helpers.
 */
package com.lorlevik.api.services

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.get
import com.lorlevik.api.ids
import com.lorlevik.api.json
import com.lorlevik.api.models.entities.EntityCreateParams
import com.lorlevik.api.models.entities.EntityCreateParams.Body.Corporation
import com.lorlevik.api.models.entities.EntityCreateParams.Body.Individual
import com.lorlevik.api.models.entities.EntityUpdateParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class EntityServiceTest {

    /**
     * Built once and used by both tests, this update carries only metadata.tier.
     */
    private val update = EntityUpdateParams.builder().body(json("metadata" to mapOf("tier" to "gold"))).build()

    @Test
    fun blocking() {
        val entities = client.entities()
        val person = Individual.InnerIndividual.builder().firstName("Kevin").lastName("Doyle").dob("1997-03-18").build()
        // The Individual member goes straight to create, with no EntityCreateParams around it. The
        // stored JSON nests it under an individual key with snake_case field names.
        val created = entities.create(Individual.builder().individual(person).build()).data()
        val id = created.string("id")

        assertEquals("Kevin", created["individual"].string("first_name"))
        assertEquals("1997-03-18", entities.retrieve(id).data()["individual"].string("dob"))
        entities.update(id, update)
        assertEquals("gold", entities.retrieve(id).data()["metadata"].string("tier"))
        assertTrue(id in entities.list().data().ids())
    }

    @Test
    fun async() {
        val entities = async.entities()
        val corporation = Corporation.builder().corporation(Corporation.InnerCorporation.builder().name("Alphabet Inc.").ein("641234567").build()).build()
        // The long form of the same call: the member is wrapped by Body.ofCorporation and then by
        // EntityCreateParams.
        val params = EntityCreateParams.builder().body(EntityCreateParams.Body.ofCorporation(corporation)).build()
        val created = entities.create(params).get().data()
        val id = created.string("id")

        // type is never set by hand, yet the created record's type matches the chosen member.
        assertEquals("corporation", created.string("type"))
        assertEquals("641234567", entities.retrieve(id).get().data()["corporation"].string("ein"))
        entities.update(id, update).get()
        assertEquals("gold", entities.retrieve(id).get().data()["metadata"].string("tier"))
        assertTrue(id in entities.list().get().data().ids())
    }
}

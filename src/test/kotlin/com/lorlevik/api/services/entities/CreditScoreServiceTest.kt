/*
 * Requests a credit score from the equifax source for a fresh entity on both clients, then checks
 * that retrieving it by id keeps the source and that the entity's list holds the new id.
 */
package com.lorlevik.api.services.entities

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.json
import com.lorlevik.api.models.entities.creditscores.CreditScoreCreateParams
import com.lorlevik.api.models.entities.creditscores.CreditScoreRetrieveParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CreditScoreServiceTest {

    private val ent = newEntity()
    private val create = CreditScoreCreateParams.builder().body(json("source" to "equifax")).build()
    /**
     * Built from ent, which Kotlin has already set because property initializers run in
     * declaration order.
     */
    private val get = CreditScoreRetrieveParams.builder().entityId(ent).build()

    @Test
    fun blocking() {
        val creditScores = client.entities().creditScores()
        // The id from create drives both later calls, so if create fails the test stops before any
        // assertion.
        val id = creditScores.create(ent, create).data().string("id")

        assertEquals("equifax", creditScores.retrieve(id, get).data().string("source"))
        assertTrue(id in creditScores.list(ent).data().ids())
    }

    @Test
    fun async() {
        val creditScores = async.entities().creditScores()
        val id = creditScores.create(ent, create).get().data().string("id")

        assertEquals("equifax", creditScores.retrieve(id, get).get().data().string("source"))
        assertTrue(id in creditScores.list(ent).get().data().ids())
    }
}

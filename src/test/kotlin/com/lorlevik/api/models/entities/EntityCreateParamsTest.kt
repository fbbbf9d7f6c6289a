/*
 * Reads EntityCreateParams.Body from raw JSON with Jackson, then checks what validate(),
 * validity() and the visitor make of it. The type field picks the union member. validate() throws
 * MethodInvalidDataException for bodies that don't fit, while validity() returns a score even for
 * those bodies.
 */
package com.lorlevik.api.models.entities

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.entities.EntityCreateParams.Body
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class EntityCreateParamsTest {

    private val mapper = jacksonObjectMapper()

    private fun read(json: String): Body = mapper.readValue(json, Body::class.java)

    @Test
    fun validateRejectsUnknownWrongAndIncompleteBodies() {
        // Covers three failures: a type with no member, a member of the wrong JSON shape, and an
        // individual body that has an address but no individual.
        val unknown = read("""{"type":"trust","name":"Doyle Family Trust"}""")
        val wrong = read("""{"type":"individual","individual":"Kevin"}""")
        val incomplete = read("""{"type":"individual","address":{"line1":"3300 N Interstate 35","city":"Austin","state":"TX","zip":"78705"}}""")

        listOf(unknown, wrong, incomplete).forEach { assertThrows<MethodInvalidDataException> { it.validate() } }
        // validity() still scores bodies that validate() rejects: 0 for the first two and 2 for
        // the address-only body.
        assertEquals(listOf(0, 0, 2), listOf(unknown, wrong, incomplete).map { it.validity() })
    }

    @Test
    fun corporationJsonBecomesTheCorporationMemberAndRoundTrips() {
        val json = """{"type":"corporation","corporation":{"name":"Alphabet Inc.","ein":"641234567",""" +
            """"owners":[{"first_name":"Sergey","last_name":"Brin","dob":"1973-08-21"}]},"metadata":{"tier":"gold"}}"""
        val body = read(json)
        // accept calls exactly one visitor method, picked by the member the JSON selected.
        val member = body.accept(object : Body.Visitor<String> {
            override fun visitIndividual(individual: Body.Individual) = "individual"
            override fun visitCorporation(corporation: Body.Corporation) = "corporation"
        })

        assertEquals("corporation", member)
        // The value validate() returns must serialise back to the same JSON tree, with nested
        // owners and metadata included. A complete corporation body scores 3.
        assertEquals(mapper.readTree(json), mapper.valueToTree(body.validate()))
        assertEquals(3, body.validity())
    }
}

/*
 * Creates a report of a given type and expects retrieve by id to return that type unchanged.
 * Reports get no list or delete call here, and the async test wraps the body in
 * ReportCreateParams.
 */
package com.lorlevik.api.services

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.json
import com.lorlevik.api.models.reports.ReportCreateParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ReportServiceTest {

    @Test
    fun blocking() {
        val reports = client.reports()
        val id = reports.create(json("type" to "payments.created.current")).data().string("id")
        assertEquals("payments.created.current", reports.retrieve(id).data().string("type"))
    }

    @Test
    fun async() {
        val reports = async.reports()
        val id = reports.create(ReportCreateParams.builder().body(json("type" to "ach.pull.upcoming")).build()).get().data().string("id")
        assertEquals("ach.pull.upcoming", reports.retrieve(id).get().data().string("type"))
    }
}

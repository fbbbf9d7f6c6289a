/*
 * Creates a team and expects the create response to echo its name, and the team list to contain
 * its id. Teams get no retrieve, update or delete call here.
 */
package com.lorlevik.api.services

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.json
import com.lorlevik.api.models.teams.TeamCreateParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class TeamServiceTest {

    @Test
    fun blocking() {
        val created = client.teams().create(json("name" to "Ops")).data()
        assertEquals("Ops", created.string("name"))
        // The id comes from the create response, with no separate retrieve.
        assertTrue(created.string("id") in client.teams().list().data().ids())
    }

    @Test
    fun async() {
        val created = async.teams().create(TeamCreateParams.builder().body(json("name" to "Risk")).build()).get().data()
        assertEquals("Risk", created.string("name"))
        assertTrue(created.string("id") in async.teams().list().get().data().ids())
    }
}

/*
 * Creates a credit_score connect record for a fresh entity on both clients, then reads it back by
 * id and finds it through the entity's list.
 */
package com.lorlevik.api.services.entities

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.json
import com.lorlevik.api.models.entities.connect.ConnectCreateParams
import com.lorlevik.api.models.entities.connect.ConnectRetrieveParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ConnectServiceTest {

    private val ent = newEntity()
    private val create = ConnectCreateParams.builder().body(json("product" to "credit_score")).build()
    /**
     * retrieve needs the entity id in its params as well as the connect id, so these params are
     * built after ent.
     */
    private val get = ConnectRetrieveParams.builder().entityId(ent).build()

    @Test
    fun blocking() {
        val connect = client.entities().connect()
        val id = connect.create(ent, create).data().string("id")

        assertEquals("credit_score", connect.retrieve(id, get).data().string("product"))
        // The id check uses membership, so other records in the list, if any, do not affect the
        // result.
        assertTrue(id in connect.list(ent).data().ids())
    }

    @Test
    fun async() {
        val connect = async.entities().connect()
        val id = connect.create(ent, create).get().data().string("id")

        assertEquals("credit_score", connect.retrieve(id, get).get().data().string("product"))
        assertTrue(id in connect.list(ent).get().data().ids())
    }
}

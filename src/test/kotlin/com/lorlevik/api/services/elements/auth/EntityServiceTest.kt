/*
 * Updates the auth entity's first name on both clients and checks the response echoes it. There is
 * no id: update takes only a body, as bare json in the blocking test and as EntityUpdateParams in
 * the async one.
 */
package com.lorlevik.api.services.elements.auth

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.json
import com.lorlevik.api.models.elements.auth.entities.EntityUpdateParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class EntityServiceTest {

    @Test
    fun blocking() {
        assertEquals("Kevin", client.elements().auth().entities().update(json("first_name" to "Kevin")).data().string("first_name"))
    }

    @Test
    fun async() {
        val params = EntityUpdateParams.builder().body(json("first_name" to "Ana")).build()
        assertEquals("Ana", async.elements().auth().entities().update(params).get().data().string("first_name"))
    }
}

/*
 * Calls the two connect element operations on both clients: generating a next-step token, checked
 * by its id prefix, and marking an element complete, checked by the pk_elem_id echoed back.
 */
package com.lorlevik.api.services.elements

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.json
import com.lorlevik.api.models.elements.connect.ConnectSetElementCompleteParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ConnectServiceTest {

    @Test
    fun blocking() {
        val connect = client.elements().connect()

        // substringBefore("_") keeps only the text before the first underscore, so an id like
        // gen_x9 passes as gen.
        assertEquals("gen", connect.generateNextStepToken().data().string("id").substringBefore("_"))
        assertEquals("pk_1", connect.setElementComplete(json("pk_elem_id" to "pk_1")).data().string("pk_elem_id"))
    }

    @Test
    fun async() {
        val connect = async.elements().connect()
        val complete = ConnectSetElementCompleteParams.builder().body(json("pk_elem_id" to "pk_2")).build()

        assertEquals("gen", connect.generateNextStepToken().get().data().string("id").substringBefore("_"))
        assertEquals("pk_2", connect.setElementComplete(complete).get().data().string("pk_elem_id"))
    }
}

/*
 * Runs a secret through create, retrieve, list and delete with both clients. Retrieve is expected
 * to return the stored value as sent. After the delete, list must no longer contain the id.
 */
package com.lorlevik.api.services

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.json
import com.lorlevik.api.models.secrets.SecretCreateParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SecretServiceTest {

    @Test
    fun blocking() {
        val secrets = client.secrets()
        val id = secrets.create(json("value" to "s3cret")).data().string("id")

        assertEquals("s3cret", secrets.retrieve(id).data().string("value"))
        assertTrue(id in secrets.list().data().ids())
        // delete answers with the removed record, so its id can be compared with the one from
        // create.
        assertEquals(id, secrets.delete(id).data().string("id"))
        assertFalse(id in secrets.list().data().ids())
    }

    @Test
    fun async() {
        val secrets = async.secrets()
        val id = secrets.create(SecretCreateParams.builder().body(json("value" to "k")).build()).get().data().string("id")

        assertEquals("k", secrets.retrieve(id).get().data().string("value"))
        assertTrue(id in secrets.list().get().data().ids())
        assertEquals(id, secrets.delete(id).get().data().string("id"))
        assertFalse(id in secrets.list().get().data().ids())
    }
}

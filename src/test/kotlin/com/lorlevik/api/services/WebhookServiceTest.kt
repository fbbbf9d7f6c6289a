/*
 * Walks one webhook through create, retrieve, a status update, list and delete with each client. A
 * final list must no longer contain it. Every step uses the id from create, so reordering the
 * steps breaks the later assertions.
 */
package com.lorlevik.api.services

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.json
import com.lorlevik.api.models.webhooks.WebhookCreateParams
import com.lorlevik.api.models.webhooks.WebhookUpdateParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class WebhookServiceTest {

    @Test
    fun blocking() {
        val webhooks = client.webhooks()
        val id = webhooks.create(json("type" to "payment.update", "url" to "https://a.example")).data().string("id")

        assertEquals("https://a.example", webhooks.retrieve(id).data().string("url"))
        webhooks.update(id, WebhookUpdateParams.builder().body(json("status" to "disabled")).build())
        assertEquals("disabled", webhooks.retrieve(id).data().string("status"))
        assertTrue(id in webhooks.list().data().ids())
        // The delete response is not checked; only the following list shows the webhook is gone.
        webhooks.delete(id)
        assertFalse(id in webhooks.list().data().ids())
    }

    @Test
    fun async() {
        val webhooks = async.webhooks()
        // This body has a url but no type, and create is still expected to succeed.
        val id = webhooks.create(WebhookCreateParams.builder().body(json("url" to "https://b.example")).build()).get().data().string("id")

        assertEquals("https://b.example", webhooks.retrieve(id).get().data().string("url"))
        webhooks.update(id, WebhookUpdateParams.builder().body(json("status" to "active")).build()).get()
        assertEquals("active", webhooks.retrieve(id).get().data().string("status"))
        assertTrue(id in webhooks.list().get().data().ids())
        webhooks.delete(id).get()
        assertFalse(id in webhooks.list().get().data().ids())
    }
}

/*
 * Creates a forwarding request and reads it back by id, checking that destination_url is stored as
 * sent. The blocking test passes raw JSON, and the async test wraps it in
 * ForwardingRequestCreateParams.
 */
package com.lorlevik.api.services

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.json
import com.lorlevik.api.models.forwardingrequests.ForwardingRequestCreateParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ForwardingRequestServiceTest {

    @Test
    fun blocking() {
        val requests = client.forwardingRequests()
        val id = requests.create(json("destination_url" to "https://a.example")).data().string("id")
        assertEquals("https://a.example", requests.retrieve(id).data().string("destination_url"))
    }

    @Test
    fun async() {
        val requests = async.forwardingRequests()
        val params = ForwardingRequestCreateParams.builder().body(json("destination_url" to "https://b.example")).build()
        val id = requests.create(params).get().data().string("id")
        assertEquals("https://b.example", requests.retrieve(id).get().data().string("destination_url"))
    }
}

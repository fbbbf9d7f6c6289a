/*
 * Creates an element token of a given type, then fetches its results and revokes, on both clients.
 * Results are put on the stub with seed using PUT under the token's path, and token.results must
 * return that seeded id.
 */
package com.lorlevik.api.services.elements

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.json
import com.lorlevik.api.models.elements.token.TokenCreateParams
import com.lorlevik.api.seed
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class TokenServiceTest {

    @Test
    fun blocking() {
        val token = client.elements().token()
        val id = token.create(json("type" to "link")).data().string("id")
        val results = seed("/elements/token/$id/results", "PUT")

        assertEquals(results, token.results(id).data().string("id"))
        // revoke takes no token id; only the returned id's prefix before the underscore, rev, is
        // checked.
        assertEquals("rev", token.revoke().data().string("id").substringBefore("_"))
    }

    @Test
    fun async() {
        val token = async.elements().token()
        val id = token.create(TokenCreateParams.builder().body(json("type" to "connect")).build()).get().data().string("id")
        val results = seed("/elements/token/$id/results", "PUT")

        assertEquals(results, token.results(id).get().data().string("id"))
        assertEquals("rev", token.revoke().get().data().string("id").substringBefore("_"))
    }
}

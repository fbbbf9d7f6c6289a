/*
 * Creates an account consent with accepted set to true and checks that its id appears in the
 * consent retrieve result, on both clients.
 */
package com.lorlevik.api.services.elements.auth.accounts

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.json
import com.lorlevik.api.models.elements.auth.accounts.consent.ConsentCreateParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ConsentServiceTest {

    @Test
    fun blocking() {
        val consent = client.elements().auth().accounts().consent()
        val id = consent.create(json("accepted" to true)).data().string("id")

        // retrieve takes no arguments yet returns a collection, so the check is membership via
        // ids() rather than equality.
        assertTrue(id in consent.retrieve().data().ids())
    }

    @Test
    fun async() {
        val consent = async.elements().auth().accounts().consent()
        val id = consent.create(ConsentCreateParams.builder().body(json("accepted" to true)).build()).get().data().string("id")

        assertTrue(id in consent.retrieve().get().data().ids())
    }
}

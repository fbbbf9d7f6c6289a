/*
 * Creates an element account, seeds its details with PUT under that account's path, and checks on
 * both clients that details retrieve by account id returns the seeded record's id.
 */
package com.lorlevik.api.services.elements.accounts

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.json
import com.lorlevik.api.seed
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class DetailServiceTest {

    @Test
    fun blocking() {
        val acc = client.elements().accounts().create(json("type" to "ach")).data().string("id")
        // The seed path uses the id create just returned, so the account must be created first.
        val details = seed("/elements/accounts/$acc/details", "PUT")

        assertEquals(details, client.elements().accounts().details().retrieve(acc).data().string("id"))
    }

    @Test
    fun async() {
        val acc = async.elements().accounts().create(json("type" to "ach")).get().data().string("id")
        val details = seed("/elements/accounts/$acc/details", "PUT")

        assertEquals(details, async.elements().accounts().details().retrieve(acc).get().data().string("id"))
    }
}

/*
 * Takes an account subscription through its whole life on both clients: create, retrieve, list,
 * delete, then list again to confirm it is gone. The assertions compare the enroll field sent in
 * the create body against what retrieve and delete return.
 */
package com.lorlevik.api.services.accounts

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.json
import com.lorlevik.api.models.accounts.subscriptions.SubscriptionCreateParams
import com.lorlevik.api.models.accounts.subscriptions.SubscriptionDeleteParams
import com.lorlevik.api.models.accounts.subscriptions.SubscriptionRetrieveParams
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SubscriptionServiceTest {

    @Test
    fun blocking() {
        val acc = newAccount()
        val subscriptions = client.accounts().subscriptions()
        val id = subscriptions.create(acc, SubscriptionCreateParams.builder().body(json("enroll" to "transactions")).build()).data().string("id")

        assertEquals("transactions", subscriptions.retrieve(id, SubscriptionRetrieveParams.builder().accountId(acc).build()).data().string("enroll"))
        assertTrue(id in subscriptions.list(acc).data().ids())
        // Delete responds with the removed record, so its id can be compared with the one create
        // returned.
        assertEquals(id, subscriptions.delete(id, SubscriptionDeleteParams.builder().accountId(acc).build()).data().string("id"))
        // Must run after the delete; the same list call that contained id above must now exclude
        // it.
        assertFalse(id in subscriptions.list(acc).data().ids())
    }

    @Test
    fun async() {
        val acc = newAccount()
        val subscriptions = async.accounts().subscriptions()
        val id = subscriptions.create(acc, SubscriptionCreateParams.builder().body(json("enroll" to "update")).build()).get().data().string("id")

        assertEquals("update", subscriptions.retrieve(id, SubscriptionRetrieveParams.builder().accountId(acc).build()).get().data().string("enroll"))
        assertTrue(id in subscriptions.list(acc).get().data().ids())
        // Extra body fields such as reason go through putAdditionalBodyProperty on the delete
        // params; the future is not awaited until the next line.
        val deleted = subscriptions.delete(id, SubscriptionDeleteParams.builder().accountId(acc).putAdditionalBodyProperty("reason", json("note" to "x")).build())
        assertEquals("update", deleted.get().data().string("enroll"))
        assertFalse(id in subscriptions.list(acc).get().data().ids())
    }
}

/*
 * Checks product retrieve and list for an account on both clients, using a record placed by seed
 * at the account's products path instead of an API call.
 */
package com.lorlevik.api.services.accounts

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.models.accounts.products.ProductRetrieveParams
import com.lorlevik.api.seed
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

// The API has no create for products: the record is put on the stub directly.
class ProductServiceTest {

    @Test
    fun blocking() {
        val acc = newAccount()
        // The seed path embeds the account id, so the record sits under that account and can be
        // fetched with accountId(acc).
        val id = seed("/accounts/$acc/products")
        val products = client.accounts().products()

        assertEquals(id, products.retrieve(id, ProductRetrieveParams.builder().accountId(acc).build()).data().string("id"))
        assertTrue(id in products.list(acc).data().ids())
    }

    @Test
    fun async() {
        val acc = newAccount()
        val id = seed("/accounts/$acc/products")
        val products = async.accounts().products()

        // Here the check is on the status the seeded record reports, seeded, rather than on the id
        // echoed back.
        assertEquals("seeded", products.retrieve(id, ProductRetrieveParams.builder().accountId(acc).build()).get().data().string("status"))
        assertTrue(id in products.list(acc).get().data().ids())
    }
}

/*
 * Checks the products service on both clients against a product seeded under a fresh entity:
 * retrieve must return it with status seeded and list must include its id.
 */
package com.lorlevik.api.services.entities

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.ids
import com.lorlevik.api.models.entities.products.ProductRetrieveParams
import com.lorlevik.api.seed
import com.lorlevik.api.string
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ProductServiceTest {

    private val ent = newEntity()
    /**
     * Declared after ent, whose value it needs.
     */
    private val get = ProductRetrieveParams.builder().entityId(ent).build()

    // The API makes an entity's products itself: the test puts one straight into the stub.
    private val prd = seed("/entities/$ent/products")

    @Test
    fun blocking() {
        val products = client.entities().products()

        // No call in this test sets status, so the expected value depends on what seed stores in
        // the record.
        assertEquals("seeded", products.retrieve(prd, get).data().string("status"))
        assertTrue(prd in products.list(ent).data().ids())
    }

    @Test
    fun async() {
        val products = async.entities().products()

        assertEquals("seeded", products.retrieve(prd, get).get().data().string("status"))
        assertTrue(prd in products.list(ent).get().data().ids())
    }
}

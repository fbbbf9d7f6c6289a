package com.lorlevik.api.services

import com.lorlevik.api.StubClients.async
import com.lorlevik.api.StubClients.client
import com.lorlevik.api.errors.MethodServiceException
import com.lorlevik.api.ids
import java.util.concurrent.ExecutionException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class MerchantServiceTest {

    @Test
    fun blocking() {
        val merchants = client.merchants()
        assertEquals(emptyList<String>(), merchants.list().data().ids())
        assertEquals(404, assertThrows<MethodServiceException> { merchants.retrieve("mch_000000000000") }.statusCode())
    }

    @Test
    fun async() {
        val merchants = async.merchants()
        assertEquals(emptyList<String>(), merchants.list().get().data().ids())
        val error = assertThrows<ExecutionException> { merchants.retrieve("mch_000000000000").get() }.cause
        assertEquals(404, (error as MethodServiceException).statusCode())
    }
}

/*
 * Checks that HttpRequest escapes each path segment on its own, so '/', '?' and spaces inside one
 * segment add no segments and start no query. Query values are escaped the same way, and params
 * keep insertion order.
 */
package com.lorlevik.api.core

import com.lorlevik.api.core.http.HttpMethod
import com.lorlevik.api.core.http.HttpRequest
import com.lorlevik.api.core.http.QueryParams
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class HttpRequestTest {

    @Test
    fun urlEscapesEachPathSegmentAndQueryParam() {
        val request =
            HttpRequest.builder()
                .method(HttpMethod.GET)
                .baseUrl("http://127.0.0.1:1/")
                .addPathSegments("accounts", "acc_1/../x y?", "payoffs")
                .replaceAllQueryParams(QueryParams.builder().put("to", "a&b=c").put("page", "2").build())
                .build()

        // For example, '/' becomes %2F, '&' becomes %26 and a space becomes %20.
        assertEquals("http://127.0.0.1:1/accounts/acc_1%2F..%2Fx%20y%3F/payoffs?to=a%26b%3Dc&page=2", request.url())
    }
}

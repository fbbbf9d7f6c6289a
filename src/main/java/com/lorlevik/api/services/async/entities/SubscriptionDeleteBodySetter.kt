/*
 * Takes a map of JSON values and sets it as the request builder's body, serialized as JSON with
 * the mapper from the service's client options.
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.http.HttpRequest
import com.lorlevik.api.core.http.JsonHttpRequestBody

internal class SubscriptionDeleteBodySetter(
    private val requestBuilder: HttpRequest.Builder,
    private val impl: SubscriptionServiceAsyncImpl.WithRawResponseImpl,
) : (Map<String, JsonValue>) -> Unit {
    override fun invoke(it: Map<String, JsonValue>) {
        requestBuilder.body(JsonHttpRequestBody(impl.clientOptions.jsonMapper(), it))
    }
}

/*
 * Writes a map of JSON values as the body of a delete request, serializing it with the JSON mapper
 * taken from the service's client options.
 */
package com.lorlevik.api.services.async.teams.mle

import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.http.HttpRequest
import com.lorlevik.api.core.http.JsonHttpRequestBody

internal class PublicKeyDeleteBodySetter(
    private val builder: HttpRequest.Builder,
    private val impl: PublicKeyServiceAsyncImpl.WithRawResponseImpl,
) : (Map<String, JsonValue>) -> Unit {
    override fun invoke(body: Map<String, JsonValue>) {
        val jsonMapper = impl.clientOptions.jsonMapper()
        // This changes the builder that was passed in at construction, so the body is present when
        // that builder later builds the request.
        builder.body(JsonHttpRequestBody(jsonMapper, body))
    }
}

package com.lorlevik.api.services.async.teams.mle

import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.http.HttpRequest
import com.lorlevik.api.core.http.HttpRequestBodiesJsonClosure

internal class PublicKeyDeleteBodySetter(
    private val builder: HttpRequest.Builder,
    private val impl: PublicKeyServiceAsyncImpl.WithRawResponseImpl,
) : (Map<String, JsonValue>) -> Unit {
    override fun invoke(body: Map<String, JsonValue>) {
        val jsonMapper = impl.clientOptions.jsonMapper()
        builder.body(HttpRequestBodiesJsonClosure(jsonMapper, body))
    }
}

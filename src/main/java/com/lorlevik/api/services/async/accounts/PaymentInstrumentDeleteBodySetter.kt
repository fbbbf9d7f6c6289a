package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.http.HttpRequest
import com.lorlevik.api.core.http.JsonHttpRequestBody

/** Sets the delete request's body to the given map serialized as JSON. */
internal class PaymentInstrumentDeleteBodySetter(
    private val builder: HttpRequest.Builder,
    private val impl: PaymentInstrumentServiceAsyncImpl.WithRawResponseImpl,
) : (Map<String, JsonValue>) -> Unit {

    /**
     * This is called only through ifPresent, so a delete with no body never reaches it, and the
     * request is then sent without a body.
     */
    override fun invoke(it: Map<String, JsonValue>) {
        builder.body(JsonHttpRequestBody(impl.clientOptions.jsonMapper(), it))
    }
}

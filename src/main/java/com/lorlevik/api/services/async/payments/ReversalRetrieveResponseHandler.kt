/*
 * Deserializes a raw HTTP response body into a ReversalRetrieveResponse with the injected Jackson
 * mapper, naming the target type through ReversalRetrieveResponseTypeReference.
 */
package com.lorlevik.api.services.async.payments

import com.fasterxml.jackson.databind.json.JsonMapper
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.payments.reversals.ReversalRetrieveResponse

class ReversalRetrieveResponseHandler(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<ReversalRetrieveResponse> {

    override fun handle(response: HttpResponse): ReversalRetrieveResponse {
        return try {
            jsonMapper
                .readValue(
                    response.body(),
                    ReversalRetrieveResponseTypeReference(),
                )
        } catch (e: Exception) {
            // Every exception raised inside the try, whether from reading the body or from mapping
            // JSON, is rethrown as MethodInvalidDataException with the cause attached.
            throw MethodInvalidDataException("Error reading response", e)
        }
    }
}

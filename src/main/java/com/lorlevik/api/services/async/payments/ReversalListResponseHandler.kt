/*
 * Deserializes a raw HTTP response body into a ReversalListResponse with the injected Jackson
 * mapper, naming the target type through ReversalListResponseTypeReference.
 */
package com.lorlevik.api.services.async.payments

import com.fasterxml.jackson.databind.json.JsonMapper
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.payments.reversals.ReversalListResponse

class ReversalListResponseHandler(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<ReversalListResponse> {

    override fun handle(response: HttpResponse): ReversalListResponse {
        return try {
            jsonMapper
                .readValue(
                    response.body(),
                    ReversalListResponseTypeReference(),
                )
        } catch (e: Exception) {
            // Every exception raised inside the try, whether from reading the body or from mapping
            // JSON, is rethrown as MethodInvalidDataException with the cause attached.
            throw MethodInvalidDataException("Error reading response", e)
        }
    }
}

/*
 * Reads an HTTP response body into an IdentityRetrieveResponse with the given Jackson mapper, so
 * that every failure to read or map the body reaches callers as a single exception type.
 */
package com.lorlevik.api.services.async.entities

import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.entities.identities.IdentityRetrieveResponse

class IdentityRetrieveResponseHandler(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<IdentityRetrieveResponse> {

    override fun handle(response: HttpResponse): IdentityRetrieveResponse =
        try {
            jsonMapper.readValue(response.body(), jacksonTypeRef<IdentityRetrieveResponse>())
        } catch (e: Exception) {
            // Catching Exception wraps every failure, mapping errors included, and keeps the
            // original as the cause.
            throw MethodInvalidDataException("Error reading response", e)
        }
}

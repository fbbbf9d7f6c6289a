/*
 * Reads an HTTP response body into the retrieve model with Jackson and reports any failure as one
 * library exception.
 */
package com.lorlevik.api.services.async.entities

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.json.JsonMapper
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.entities.verificationsessions.VerificationSessionRetrieveResponse

class VerificationSessionRetrieveResponseHandler(
    private val jsonMapper: JsonMapper,
) : HttpResponse.Handler<VerificationSessionRetrieveResponse> {

    override fun handle(response: HttpResponse): VerificationSessionRetrieveResponse =
        try {
            // The anonymous TypeReference subclass names the exact target type. The response is
            // not closed here, so the caller must close it.
            jsonMapper.readValue(
                response.body(),
                object : TypeReference<VerificationSessionRetrieveResponse>() {}
            )
        } catch (e: Exception) {
            // I/O errors and malformed JSON both end up here, and the original exception is kept
            // as the cause.
            throw MethodInvalidDataException("Error reading response", e)
        }
}

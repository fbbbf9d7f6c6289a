/*
 * Reads an HTTP response body into the list model with Jackson and reports any failure as one
 * library exception.
 */
package com.lorlevik.api.services.async.entities

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.json.JsonMapper
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.entities.verificationsessions.VerificationSessionListResponse

class VerificationSessionListResponseHandler(
    private val jsonMapper: JsonMapper,
) : HttpResponse.Handler<VerificationSessionListResponse> {

    override fun handle(response: HttpResponse): VerificationSessionListResponse =
        try {
            // The anonymous TypeReference subclass names the exact target type. The response is
            // not closed here, so the caller must close it.
            jsonMapper.readValue(
                response.body(),
                object : TypeReference<VerificationSessionListResponse>() {}
            )
        } catch (e: Exception) {
            // I/O errors and malformed JSON both end up here, and the original exception is kept
            // as the cause.
            throw MethodInvalidDataException("Error reading response", e)
        }
}

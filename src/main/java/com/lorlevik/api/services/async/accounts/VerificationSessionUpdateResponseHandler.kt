/*
 * Reads a raw HTTP response body as JSON into the update-response model, using the Jackson mapper
 * passed to the constructor.
 */
package com.lorlevik.api.services.async.accounts

import com.fasterxml.jackson.databind.json.JsonMapper
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.accounts.verificationsessions.VerificationSessionUpdateResponse

class VerificationSessionUpdateResponseHandler(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<VerificationSessionUpdateResponse> {
    override fun handle(response: HttpResponse): VerificationSessionUpdateResponse {
        return try {
            // Any exception from reading or mapping the body is rethrown as
            // MethodInvalidDataException, with the original kept as its cause.
            jsonMapper.readValue(response.body(), VerificationSessionUpdateResponseTypeReference())
        } catch (e: Exception) {
            throw MethodInvalidDataException("Error reading response", e)
        }
    }
}

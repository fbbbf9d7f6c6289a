/*
 * Parses an HTTP response body into a ConnectionUpdateResponse with Jackson, using a dedicated
 * TypeReference. Closing the response is left to the caller. Any read or mapping failure is
 * rethrown as MethodInvalidDataException, which wraps the underlying cause.
 */
package com.lorlevik.api.services.async

import com.fasterxml.jackson.databind.json.JsonMapper
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.connections.ConnectionUpdateResponse

class ConnectionUpdateResponseHandler(
    private val jsonMapper: JsonMapper,
) : HttpResponse.Handler<ConnectionUpdateResponse> {

    override fun handle(response: HttpResponse): ConnectionUpdateResponse =
        try {
            jsonMapper.readValue(
                response.body(),
                ConnectionUpdateResponseTypeReference()
            )
        } catch (e: Exception) {
            throw MethodInvalidDataException("Error reading response", e)
        }
}

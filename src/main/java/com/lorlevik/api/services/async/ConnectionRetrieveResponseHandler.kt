/*
 * Deserializes an HTTP response body into a ConnectionRetrieveResponse through the injected
 * Jackson JsonMapper and its TypeReference. The handler leaves closing the response to its caller,
 * and any read or binding error surfaces as MethodInvalidDataException.
 */
package com.lorlevik.api.services.async

import com.fasterxml.jackson.databind.json.JsonMapper
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.connections.ConnectionRetrieveResponse

class ConnectionRetrieveResponseHandler(
    private val jsonMapper: JsonMapper,
) : HttpResponse.Handler<ConnectionRetrieveResponse> {

    override fun handle(response: HttpResponse): ConnectionRetrieveResponse =
        try {
            jsonMapper.readValue(
                response.body(),
                ConnectionRetrieveResponseTypeReference()
            )
        } catch (e: Exception) {
            throw MethodInvalidDataException("Error reading response", e)
        }
}

/*
 * Turns an HTTP response body into a ConnectionListResponse using the injected Jackson JsonMapper
 * and its own TypeReference. Any failure while reading or binding is rethrown as
 * MethodInvalidDataException, with the original error kept as the cause.
 */
package com.lorlevik.api.services.async

import com.fasterxml.jackson.databind.json.JsonMapper
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.connections.ConnectionListResponse

class ConnectionListResponseHandler(
    private val jsonMapper: JsonMapper,
) : HttpResponse.Handler<ConnectionListResponse> {

    override fun handle(response: HttpResponse): ConnectionListResponse =
        try {
            jsonMapper.readValue(
                response.body(),
                ConnectionListResponseTypeReference()
            )
        } catch (e: Exception) {
            // Because Exception is caught broadly, both I/O and mapping errors reach callers as
            // this one type.
            throw MethodInvalidDataException("Error reading response", e)
        }
}

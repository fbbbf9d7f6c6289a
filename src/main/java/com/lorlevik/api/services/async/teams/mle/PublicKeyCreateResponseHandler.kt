/*
 * Deserializes a raw HTTP response body into a PublicKeyCreateResponse with the Jackson mapper it
 * is given, using a type reference for the target type.
 */
package com.lorlevik.api.services.async.teams.mle

import com.fasterxml.jackson.databind.json.JsonMapper
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.teams.mle.publickeys.PublicKeyCreateResponse

class PublicKeyCreateResponseHandler(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<PublicKeyCreateResponse> {
    override fun handle(response: HttpResponse): PublicKeyCreateResponse {
        try {
            return jsonMapper.readValue(response.body(), PublicKeyCreateResponseTypeReference())
        } catch (e: Exception) {
            // Any failure while reading the body or mapping it is rethrown as
            // MethodInvalidDataException, keeping the original exception as the cause.
            throw MethodInvalidDataException("Error reading response", e)
        }
    }
}

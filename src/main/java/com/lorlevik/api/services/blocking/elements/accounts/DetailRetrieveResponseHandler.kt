/*
 * Turns an HTTP response body into a DetailRetrieveResponse by passing the body and a
 * DetailRetrieveResponseTypeReference to the injected Jackson mapper.
 */
package com.lorlevik.api.services.blocking.elements.accounts

import com.fasterxml.jackson.databind.json.JsonMapper
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.core.http.HttpResponse.Handler
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.elements.accounts.details.DetailRetrieveResponse

class DetailRetrieveResponseHandler constructor(private val jsonMapper: JsonMapper) :
    Handler<DetailRetrieveResponse> {

    override fun handle(response: HttpResponse): DetailRetrieveResponse {
        return try {
            jsonMapper.readValue(
                response.body(),
                DetailRetrieveResponseTypeReference(),
            )
        } catch (e: Exception) {
            // Any failure while reading or binding the body, such as malformed JSON, becomes a
            // MethodInvalidDataException that keeps the original as its cause.
            throw MethodInvalidDataException("Error reading response", e)
        }
    }
}

/*
 * Maps an HTTP response body to a ManualConnectRetrieveResponse using the given JsonMapper,
 * wrapping every exception from reading or binding in MethodInvalidDataException with the cause
 * attached.
 */
package com.lorlevik.api.services.async.entities

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.json.JsonMapper
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.entities.manualconnect.ManualConnectRetrieveResponse

class ManualConnectRetrieveResponseHandler(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<ManualConnectRetrieveResponse> {

    /**
     * Reads the body without closing the response; the retrieve reader closes it through use.
     */
    override fun handle(response: HttpResponse): ManualConnectRetrieveResponse {
        try {
            return jsonMapper.readValue(response.body(), object : TypeReference<ManualConnectRetrieveResponse>() {})
        } catch (e: Exception) {
            throw MethodInvalidDataException("Error reading response", e)
        }
    }
}

/*
 * Turns the body of an HTTP response into a ManualConnectCreateResponse with the injected Jackson
 * mapper, and reports any read or mapping failure as MethodInvalidDataException.
 */
package com.lorlevik.api.services.async.entities

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.json.JsonMapper
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.entities.manualconnect.ManualConnectCreateResponse

class ManualConnectCreateResponseHandler(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<ManualConnectCreateResponse> {

    override fun handle(response: HttpResponse): ManualConnectCreateResponse {
        try {
            // The anonymous TypeReference subclass carries the full target type to Jackson at
            // runtime.
            return jsonMapper.readValue(response.body(), object : TypeReference<ManualConnectCreateResponse>() {})
        } catch (e: Exception) {
            throw MethodInvalidDataException("Error reading response", e)
        }
    }
}

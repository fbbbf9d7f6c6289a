/*
 * Deserializes an HTTP response body into a ManualConnectListResponse through the supplied
 * JsonMapper; any exception raised while reading is rethrown as MethodInvalidDataException.
 */
package com.lorlevik.api.services.async.entities

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.json.JsonMapper
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.entities.manualconnect.ManualConnectListResponse

class ManualConnectListResponseHandler(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<ManualConnectListResponse> {

    override fun handle(response: HttpResponse): ManualConnectListResponse {
        try {
            return jsonMapper.readValue(response.body(), object : TypeReference<ManualConnectListResponse>() {})
        } catch (e: Exception) {
            // The original exception is kept as the cause, so the underlying parse error stays
            // visible to callers.
            throw MethodInvalidDataException("Error reading response", e)
        }
    }
}

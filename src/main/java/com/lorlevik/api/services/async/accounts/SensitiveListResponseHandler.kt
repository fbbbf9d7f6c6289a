/*
 * Deserializes an HTTP response body as JSON into SensitiveListResponse using the injected
 * JsonMapper, and turns any read or mapping error into MethodInvalidDataException.
 */
package com.lorlevik.api.services.async.accounts

import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.accounts.sensitive.SensitiveListResponse

class SensitiveListResponseHandler(private val jsonMapper: JsonMapper) : HttpResponse.Handler<SensitiveListResponse> {
    override fun handle(response: HttpResponse): SensitiveListResponse {
        try {
            return jsonMapper.readValue(response.body(), jacksonTypeRef<SensitiveListResponse>())
        } catch (e: Exception) {
            // The original exception is kept as the cause, so the underlying JSON or I/O error
            // stays visible.
            throw MethodInvalidDataException("Error reading response", e)
        }
    }
}

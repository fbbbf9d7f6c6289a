/*
 * Reads a raw response body into the list result with the injected Jackson mapper, passing a type
 * reference rather than a plain class.
 */
package com.lorlevik.api.services.async.accounts

import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.accounts.updates.UpdateListResponse

class UpdateListResponseHandler(private val jsonMapper: JsonMapper) : HttpResponse.Handler<UpdateListResponse> {
    override fun handle(response: HttpResponse): UpdateListResponse =
        try {
            jsonMapper.readValue(response.body(), jacksonTypeRef<UpdateListResponse>())
        } catch (e: Exception) {
            // Every exception, from the body read or from the mapping, becomes one library error
            // with the cause attached.
            throw MethodInvalidDataException("Error reading response", e)
        }
}

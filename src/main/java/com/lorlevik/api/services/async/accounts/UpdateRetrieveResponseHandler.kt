/*
 * Reads a raw response body into the retrieve result with the injected Jackson mapper, passing a
 * type reference rather than a plain class.
 */
package com.lorlevik.api.services.async.accounts

import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.accounts.updates.UpdateRetrieveResponse

class UpdateRetrieveResponseHandler(private val jsonMapper: JsonMapper) : HttpResponse.Handler<UpdateRetrieveResponse> {
    override fun handle(response: HttpResponse): UpdateRetrieveResponse =
        try {
            jsonMapper.readValue(response.body(), jacksonTypeRef<UpdateRetrieveResponse>())
        } catch (e: Exception) {
            // Every exception, from the body read or from the mapping, becomes one library error
            // that keeps the cause.
            throw MethodInvalidDataException("Error reading response", e)
        }
}

/*
 * Reads a raw response body into the create result with the injected Jackson mapper, and the type
 * reference keeps the full target type for deserialization.
 */
package com.lorlevik.api.services.async.accounts

import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.accounts.updates.UpdateCreateResponse

class UpdateCreateResponseHandler(private val jsonMapper: JsonMapper) : HttpResponse.Handler<UpdateCreateResponse>
{
    override fun handle(response: HttpResponse): UpdateCreateResponse =
        try {
            jsonMapper.readValue(
                response.body(),
                jacksonTypeRef<UpdateCreateResponse>()
            )
        } catch (e: Exception) {
            // Any failure, whether from reading the body or from mapping it, is rethrown as one
            // library error that keeps the original cause.
            throw MethodInvalidDataException("Error reading response", e)
        }
}

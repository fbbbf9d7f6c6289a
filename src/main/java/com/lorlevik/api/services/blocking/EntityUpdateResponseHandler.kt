package com.lorlevik.api.services.blocking

import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.entities.EntityUpdateResponse

/**
 * Decodes the body into EntityUpdateResponse. The caller is responsible for closing the response.
 */
class EntityUpdateResponseHandler(private val jsonMapper: JsonMapper) : HttpResponse.Handler<EntityUpdateResponse> {

    override fun handle(response: HttpResponse): EntityUpdateResponse {
        try {
            return jsonMapper.readValue(
                response.body(),
                jacksonTypeRef<EntityUpdateResponse>(),
            )
        } catch (e: Exception) {
            // Failures in reading the body and in mapping it both become
            // MethodInvalidDataException, with the cause kept.
            throw MethodInvalidDataException("Error reading response", e)
        }
    }
}

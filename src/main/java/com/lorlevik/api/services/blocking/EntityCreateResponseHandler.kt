package com.lorlevik.api.services.blocking

import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.entities.EntityCreateResponse

class EntityCreateResponseHandler(private val jsonMapper: JsonMapper) : HttpResponse.Handler<EntityCreateResponse> {

    override fun handle(response: HttpResponse): EntityCreateResponse {
        try {
            return jsonMapper.readValue(
                response.body(),
                jacksonTypeRef<EntityCreateResponse>(),
            )
        } catch (e: Exception) {
            throw MethodInvalidDataException("Error reading response", e)
        }
    }
}

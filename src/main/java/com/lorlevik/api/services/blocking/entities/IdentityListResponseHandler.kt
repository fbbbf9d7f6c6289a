package com.lorlevik.api.services.blocking.entities

import com.fasterxml.jackson.databind.json.JsonMapper
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.entities.identities.IdentityListResponse

class IdentityListResponseHandler(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<IdentityListResponse> {

    override fun handle(response: HttpResponse): IdentityListResponse {
        try {
            return jsonMapper.readValue(
                response.body(),
                IdentityListResponseTypeReference(),
            )
        } catch (e: Exception) {
            throw MethodInvalidDataException("Error reading response", e)
        }
    }
}

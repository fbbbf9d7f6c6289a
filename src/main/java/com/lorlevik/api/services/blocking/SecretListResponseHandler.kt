package com.lorlevik.api.services.blocking

import com.fasterxml.jackson.databind.json.JsonMapper
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.secrets.SecretListResponse

class SecretListResponseHandler(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<SecretListResponse> {
    override fun handle(response: HttpResponse): SecretListResponse {
        try {
            return jsonMapper.readValue(
                response.body(),
                SecretListResponseTypeReference(),
            )
        } catch (e: Exception) {
            throw MethodInvalidDataException("Error reading response", e)
        }
    }
}

package com.lorlevik.api.services.blocking

import com.fasterxml.jackson.databind.json.JsonMapper
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.secrets.SecretDeleteResponse

class SecretDeleteResponseHandler(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<SecretDeleteResponse> {
    override fun handle(response: HttpResponse): SecretDeleteResponse {
        try {
            return jsonMapper.readValue(
                response.body(),
                SecretDeleteResponseTypeReference(),
            )
        } catch (e: Exception) {
            throw MethodInvalidDataException("Error reading response", e)
        }
    }
}

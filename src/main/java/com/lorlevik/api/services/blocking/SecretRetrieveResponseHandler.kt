package com.lorlevik.api.services.blocking

import com.fasterxml.jackson.databind.json.JsonMapper
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.secrets.SecretRetrieveResponse

class SecretRetrieveResponseHandler(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<SecretRetrieveResponse> {
    override fun handle(response: HttpResponse): SecretRetrieveResponse {
        try {
            return jsonMapper.readValue(
                response.body(),
                SecretRetrieveResponseTypeReference(),
            )
        } catch (e: Exception) {
            throw MethodInvalidDataException("Error reading response", e)
        }
    }
}

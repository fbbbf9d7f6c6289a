/*
 * Deserializes an HTTP response body into a BalanceTransferCreateAuthTokenResponse through the
 * injected JsonMapper, and reports any failure as a MethodInvalidDataException with the original
 * exception as its cause.
 */
package com.lorlevik.api.services.async.elements

import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.elements.balancetransfer.BalanceTransferCreateAuthTokenResponse

class BalanceTransferCreateAuthTokenResponseHandler(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<BalanceTransferCreateAuthTokenResponse> {

    override fun handle(response: HttpResponse): BalanceTransferCreateAuthTokenResponse {
        return try {
            jsonMapper.readValue(response.body(), jacksonTypeRef<BalanceTransferCreateAuthTokenResponse>())
        } catch (e: Exception) {
            // Catching Exception covers errors from response.body() as well as from readValue, so
            // callers see one exception type.
            throw MethodInvalidDataException("Error reading response", e)
        }
    }
}

/*
 * Turns an HTTP response body into a BalanceTransferListAccountsResponse using the injected
 * JsonMapper, and rethrows any exception raised while reading or mapping as a
 * MethodInvalidDataException that wraps the cause.
 */
package com.lorlevik.api.services.async.elements

import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.elements.balancetransfer.BalanceTransferListAccountsResponse

class BalanceTransferListAccountsResponseHandler(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<BalanceTransferListAccountsResponse> {

    override fun handle(response: HttpResponse): BalanceTransferListAccountsResponse {
        return try {
            // jacksonTypeRef passes the target type to readValue as a reified TypeReference.
            jsonMapper.readValue(response.body(), jacksonTypeRef<BalanceTransferListAccountsResponse>())
        } catch (e: Exception) {
            throw MethodInvalidDataException("Error reading response", e)
        }
    }
}

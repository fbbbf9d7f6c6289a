/*
 * Maps the body of an update-session HTTP response onto a BalanceTransferUpdateSessionResponse
 * with the injected JsonMapper, and converts any failure into a MethodInvalidDataException whose
 * cause is the original error.
 */
package com.lorlevik.api.services.async.elements

import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.elements.balancetransfer.BalanceTransferUpdateSessionResponse

class BalanceTransferUpdateSessionResponseHandler(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<BalanceTransferUpdateSessionResponse> {

    override fun handle(response: HttpResponse): BalanceTransferUpdateSessionResponse {
        return try {
            jsonMapper.readValue(response.body(), jacksonTypeRef<BalanceTransferUpdateSessionResponse>())
        } catch (e: Exception) {
            // A malformed body, an empty body and a body that cannot be read all end up as this
            // same exception type.
            throw MethodInvalidDataException("Error reading response", e)
        }
    }
}

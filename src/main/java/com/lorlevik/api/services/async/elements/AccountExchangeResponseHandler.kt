/*
 * Maps a JSON response body to an AccountExchangeResponse through Jackson, so that every read or
 * mapping failure reaches callers as a MethodInvalidDataException.
 */
package com.lorlevik.api.services.async.elements

import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.elements.accounts.AccountExchangeResponse

/** Reads an [AccountExchangeResponse] from the JSON response body. */
class AccountExchangeResponseHandler(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<AccountExchangeResponse> {

    override fun handle(response: HttpResponse): AccountExchangeResponse =
        try {
            // jacksonTypeRef passes the full target type, and body() is read inside the try, so
            // its failures are wrapped as well.
            jsonMapper.readValue(response.body(), jacksonTypeRef<AccountExchangeResponse>())
        } catch (e: Exception) {
            throw MethodInvalidDataException("Error reading response", e)
        }
}

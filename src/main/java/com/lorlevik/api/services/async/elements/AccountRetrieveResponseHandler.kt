/*
 * Maps a JSON response body to an AccountRetrieveResponse through Jackson, so that every read or
 * mapping failure reaches callers as a MethodInvalidDataException.
 */
package com.lorlevik.api.services.async.elements

import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.elements.accounts.AccountRetrieveResponse

/** Reads an [AccountRetrieveResponse] from the JSON response body. */
class AccountRetrieveResponseHandler(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<AccountRetrieveResponse> {

    override fun handle(response: HttpResponse): AccountRetrieveResponse =
        try {
            jsonMapper.readValue(response.body(), jacksonTypeRef<AccountRetrieveResponse>())
        } catch (e: Exception) {
            // Any Exception from body() or readValue is rewrapped with the same message, and the
            // original is kept as the cause.
            throw MethodInvalidDataException("Error reading response", e)
        }
}

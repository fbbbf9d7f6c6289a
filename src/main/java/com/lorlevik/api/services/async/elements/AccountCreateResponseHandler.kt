/*
 * Maps a JSON response body to an AccountCreateResponse through Jackson, so that every read or
 * mapping failure reaches callers as a MethodInvalidDataException.
 */
package com.lorlevik.api.services.async.elements

import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.elements.accounts.AccountCreateResponse

/** Reads an [AccountCreateResponse] from the JSON response body. */
class AccountCreateResponseHandler(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<AccountCreateResponse> {

    override fun handle(response: HttpResponse): AccountCreateResponse =
        try {
            jsonMapper.readValue(response.body(), jacksonTypeRef<AccountCreateResponse>())
        } catch (e: Exception) {
            // Any Exception, including one thrown by body(), is rewrapped with the original kept
            // as its cause, while Errors pass through unwrapped.
            throw MethodInvalidDataException("Error reading response", e)
        }
}

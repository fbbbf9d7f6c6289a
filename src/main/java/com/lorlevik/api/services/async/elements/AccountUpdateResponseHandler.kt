/*
 * Maps a JSON response body to an AccountUpdateResponse through Jackson, so that every read or
 * mapping failure reaches callers as a MethodInvalidDataException.
 */
package com.lorlevik.api.services.async.elements

import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.elements.accounts.AccountUpdateResponse

/** Reads an [AccountUpdateResponse] from the JSON response body. */
class AccountUpdateResponseHandler(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<AccountUpdateResponse> {

    override fun handle(response: HttpResponse): AccountUpdateResponse =
        try {
            // jacksonTypeRef keeps the full target type, and reading body() inside the try means
            // its failures are wrapped too.
            jsonMapper.readValue(response.body(), jacksonTypeRef<AccountUpdateResponse>())
        } catch (e: Exception) {
            throw MethodInvalidDataException("Error reading response", e)
        }
}

/*
 * Maps a JSON response body to an AccountListResponse through Jackson, so that every read or
 * mapping failure reaches callers as a MethodInvalidDataException.
 */
package com.lorlevik.api.services.async.elements

import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.elements.accounts.AccountListResponse

/** Reads an [AccountListResponse] from the JSON response body. */
class AccountListResponseHandler(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<AccountListResponse> {

    override fun handle(response: HttpResponse): AccountListResponse =
        try {
            jsonMapper.readValue(response.body(), jacksonTypeRef<AccountListResponse>())
        } catch (e: Exception) {
            // Catching Exception covers both reading the body and mapping it, and the original
            // failure stays attached as the cause.
            throw MethodInvalidDataException("Error reading response", e)
        }
}

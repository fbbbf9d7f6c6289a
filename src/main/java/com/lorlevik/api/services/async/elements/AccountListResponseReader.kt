/*
 * Deferred step that parses one list response with the shared listHandler, closes it, and
 * validates the result only when requested.
 */
package com.lorlevik.api.services.async.elements

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.elements.accounts.AccountListResponse

/** Parses the list response, closing it, and validates the result when enabled. */
internal class AccountListResponseReader(
    private val response: HttpResponse,
    private val impl: AccountServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> AccountListResponse {

    override fun invoke(): AccountListResponse {
        // use closes the response whether or not listHandler.handle succeeds.
        val parsed = response.use { impl.listHandler.handle(it) }
        // responseValidation must be non-null here, because !! throws NullPointerException
        // otherwise.
        if (requestOptions.responseValidation!!) {
            parsed.validate()
        }
        return parsed
    }
}

/*
 * Runs as a deferred step: it parses one create response with the shared createHandler and then
 * validates the result only if the request options ask for it.
 */
package com.lorlevik.api.services.async.elements

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.elements.accounts.AccountCreateResponse

/** Parses the create response, closing it, and validates the result when enabled. */
internal class AccountCreateResponseReader(
    private val response: HttpResponse,
    private val impl: AccountServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> AccountCreateResponse {

    override fun invoke(): AccountCreateResponse {
        // use closes the response even when handle throws.
        val parsed = response.use { impl.createHandler.handle(it) }
        // responseValidation must be set by this point, because !! throws NullPointerException on
        // null.
        if (requestOptions.responseValidation!!) {
            parsed.validate()
        }
        return parsed
    }
}

/*
 * Deferred step that reads one retrieve response with the shared retrieveHandler, closes it, and
 * validates the parsed object only when the options enable it.
 */
package com.lorlevik.api.services.async.elements

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.elements.accounts.AccountRetrieveResponse

/** Parses the retrieve response, closing it, and validates the result when enabled. */
internal class AccountRetrieveResponseReader(
    private val response: HttpResponse,
    private val impl: AccountServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> AccountRetrieveResponse {

    override fun invoke(): AccountRetrieveResponse {
        // use closes the response even if retrieveHandler.handle throws.
        val parsed = response.use { impl.retrieveHandler.handle(it) }
        // A null responseValidation makes !! throw NullPointerException.
        if (requestOptions.responseValidation!!) {
            parsed.validate()
        }
        return parsed
    }
}

/*
 * Deferred step that parses one update response with the shared updateHandler, closes it, and
 * validates the result only when the request options ask for it.
 */
package com.lorlevik.api.services.async.elements

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.elements.accounts.AccountUpdateResponse

/** Parses the update response, closing it, and validates the result when enabled. */
internal class AccountUpdateResponseReader(
    private val response: HttpResponse,
    private val impl: AccountServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> AccountUpdateResponse {

    override fun invoke(): AccountUpdateResponse {
        // use closes the response even when updateHandler.handle throws.
        val parsed = response.use { impl.updateHandler.handle(it) }
        // responseValidation must already be set, because !! throws NullPointerException on null.
        if (requestOptions.responseValidation!!) {
            parsed.validate()
        }
        return parsed
    }
}

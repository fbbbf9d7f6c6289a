package com.lorlevik.api.services.async.elements

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.elements.accounts.AccountExchangeResponse

/** Parses the exchange response, closing it, and validates the result when enabled. */
internal class AccountExchangeResponseReader(
    private val response: HttpResponse,
    private val impl: AccountServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> AccountExchangeResponse {

    override fun invoke(): AccountExchangeResponse {
        // use closes the response even when exchangeHandler throws, so a failed parse does not
        // leave it open.
        val parsed = response.use { impl.exchangeHandler.handle(it) }
        // A null responseValidation makes !! throw here, before any validation is done.
        if (requestOptions.responseValidation!!) {
            parsed.validate()
        }
        return parsed
    }
}

/*
 * Wraps a raw HTTP response as a zero-argument function that yields a CardBrandRetrieveResponse,
 * parsing only when invoked.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.accounts.cardbrands.CardBrandRetrieveResponse

internal class CardBrandRetrieveResponseReader(
    private val httpResponse: HttpResponse,
    private val impl: CardBrandServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> CardBrandRetrieveResponse {

    override fun invoke(): CardBrandRetrieveResponse {
        val parsedResponse =
            httpResponse.use { impl.retrieveHandler.handle(it) }
        return parsedResponse.apply {
            // Validation runs only when the options' flag, which must be non-null, is true.
            if (requestOptions.responseValidation!!) {
                validate()
            }
        }
    }
}

/*
 * Defers parsing a raw HTTP response into a CardBrandListResponse until invoked, closing the
 * response afterward, then optionally validates the result.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.accounts.cardbrands.CardBrandListResponse

internal class CardBrandListResponseReader(
    private val httpResponse: HttpResponse,
    private val impl: CardBrandServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> CardBrandListResponse {

    override fun invoke(): CardBrandListResponse {
        val parsedResponse =
            httpResponse.use { impl.listHandler.handle(it) }
        return parsedResponse.apply {
            // responseValidation must be non-null here or the !! throws; when it is true, the
            // model is validated before it is returned.
            if (requestOptions.responseValidation!!) {
                validate()
            }
        }
    }
}

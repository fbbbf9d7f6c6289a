/*
 * Deferred reader that, when invoked, parses the held response with the service's listHandler and
 * then validates the result if the options ask for it.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.accounts.payoffs.PayoffListResponse

internal class PayoffListResponseReader(
    private val response: HttpResponse,
    private val impl: PayoffServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> PayoffListResponse {

    override fun invoke(): PayoffListResponse {
        // use closes the response once handling ends, even when parsing throws.
        val parsed = response.use { response -> impl.listHandler.handle(response) }
        // The !! means responseValidation must be set before invoke, or this throws.
        if (requestOptions.responseValidation!!) {
            parsed.validate()
        }
        return parsed
    }
}

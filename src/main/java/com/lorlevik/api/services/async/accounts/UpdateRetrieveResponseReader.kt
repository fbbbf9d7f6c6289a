/*
 * Deferred reader for a retrieve response: invoking it parses the body through the service's
 * retrieve handler, closes the response, and validates the result if the options ask for it.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.accounts.updates.UpdateRetrieveResponse

internal class UpdateRetrieveResponseReader(
    private val response: HttpResponse,
    private val impl: UpdateServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> UpdateRetrieveResponse {
    override fun invoke(): UpdateRetrieveResponse {
        val parsed: UpdateRetrieveResponse =
            response.use {
                impl.retrieveHandler.handle(it)
            }
        // The !! throws if responseValidation was never set, so the options must be resolved
        // first.
        if (requestOptions.responseValidation!!) {
            parsed.validate()
        }
        return parsed
    }
}

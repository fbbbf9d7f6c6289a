/*
 * Deferred reader for a list response: invoking it parses the body through the service's list
 * handler, closes the response, and validates the result if the options ask for it.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.accounts.updates.UpdateListResponse

internal class UpdateListResponseReader(
    private val response: HttpResponse,
    private val impl: UpdateServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> UpdateListResponse {
    override fun invoke(): UpdateListResponse {
        val parsed: UpdateListResponse =
            response.use {
                impl.listHandler.handle(it)
            }
        // The !! throws if responseValidation was never set, so the options must be resolved
        // first.
        if (requestOptions.responseValidation!!) {
            parsed.validate()
        }
        return parsed
    }
}

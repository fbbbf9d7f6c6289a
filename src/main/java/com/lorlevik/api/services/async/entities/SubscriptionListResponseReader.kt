/*
 * Reads a list-subscriptions response on demand: invoking it decodes the body through the
 * service's listHandler, closes the HTTP response, and then validates the result if validation is
 * enabled.
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.entities.subscriptions.SubscriptionListResponse

internal class SubscriptionListResponseReader(
    private val httpResponse: HttpResponse,
    private val impl: SubscriptionServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> SubscriptionListResponse {
    override fun invoke(): SubscriptionListResponse =
        httpResponse
            .use { impl.listHandler.handle(it) }
            .also {
                // The !! throws NullPointerException if responseValidation is null in these
                // request options.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
}

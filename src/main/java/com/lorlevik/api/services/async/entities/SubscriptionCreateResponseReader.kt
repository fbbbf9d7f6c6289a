/*
 * Reads a create-subscription response on demand: invoking it decodes the body through the
 * service's createHandler, closes the HTTP response, and then validates the result if validation
 * is enabled.
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.entities.subscriptions.SubscriptionCreateResponse

internal class SubscriptionCreateResponseReader(
    private val httpResponse: HttpResponse,
    private val impl: SubscriptionServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> SubscriptionCreateResponse {
    override fun invoke(): SubscriptionCreateResponse =
        httpResponse
            .use { impl.createHandler.handle(it) }
            .also {
                // The !! throws NullPointerException if responseValidation is null in these
                // request options.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
}

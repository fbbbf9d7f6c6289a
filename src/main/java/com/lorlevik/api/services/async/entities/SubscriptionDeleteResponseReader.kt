/*
 * Reads a delete-subscription response on demand: invoking it decodes the body through the
 * service's deleteHandler, closes the HTTP response, and then validates the result if validation
 * is enabled.
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.entities.subscriptions.SubscriptionDeleteResponse

internal class SubscriptionDeleteResponseReader(
    private val httpResponse: HttpResponse,
    private val impl: SubscriptionServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> SubscriptionDeleteResponse {
    override fun invoke(): SubscriptionDeleteResponse =
        httpResponse
            .use { impl.deleteHandler.handle(it) }
            .also {
                // The !! throws NullPointerException if responseValidation is null in these
                // request options.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
}

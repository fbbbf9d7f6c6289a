/*
 * Lazily parses the update response with the implementation's update handler inside use, which
 * closes the HTTP response even when parsing throws, and then optionally validates the result.
 */
package com.lorlevik.api.services.async.payments

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.payments.reversals.ReversalUpdateResponse

internal class ReversalUpdateResponseReader(
    private val httpResponse: HttpResponse,
    private val impl: ReversalServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions
) : () -> ReversalUpdateResponse {

    override fun invoke(): ReversalUpdateResponse {
        return httpResponse
            .use { impl.updateHandler.handle(it) }
            .also {
                // responseValidation must be non-null here, or the !! assertion throws.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
    }
}

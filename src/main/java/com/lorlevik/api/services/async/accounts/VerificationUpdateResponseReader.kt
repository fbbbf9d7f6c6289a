/*
 * Deferred zero-argument function holding one response. Nothing is read until invoke runs, and
 * then it parses with the update handler of the raw-response implementation.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.accounts.verification.VerificationUpdateResponse

// Reads the response, closing it afterwards, and validates it when response validation is on.
internal class VerificationUpdateResponseReader(
    private val response: HttpResponse,
    private val impl: VerificationServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> VerificationUpdateResponse {

    override fun invoke(): VerificationUpdateResponse {
        // use closes the response even when the handler throws. Validation in also therefore runs
        // only on a parsed result, after the response is already closed.
        return response
            .use { impl.updateHandler.handle(it) }
            .also {
                // The !! requires responseValidation to be set by now, and a null value throws
                // NullPointerException before any validation.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
    }
}

/*
 * Lazily turns a raw retrieve response into its model: invoking it parses the body with the
 * service's retrieve handler, then optionally validates the result.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.accounts.verificationsessions.VerificationSessionRetrieveResponse

internal class VerificationSessionRetrieveResponseReader(
    private val response: HttpResponse,
    private val impl: VerificationSessionServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> VerificationSessionRetrieveResponse {

    /**
     * The use block closes the response whether the handler returns or throws, so validation runs
     * on an object parsed from an already closed response.
     */
    override fun invoke(): VerificationSessionRetrieveResponse =
        response
            .use { impl.retrieveHandler.handle(it) }
            .also {
                // A null responseValidation throws NullPointerException here instead of counting
                // as off.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
}

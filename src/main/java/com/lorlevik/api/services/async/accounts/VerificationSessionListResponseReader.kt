/*
 * Lazily turns a raw list response into its model: invoking it parses the body with the service's
 * list handler, then optionally validates the result.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.accounts.verificationsessions.VerificationSessionListResponse

internal class VerificationSessionListResponseReader(
    private val response: HttpResponse,
    private val impl: VerificationSessionServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> VerificationSessionListResponse {

    /**
     * The use block closes the response whether the handler returns or throws, so validation runs
     * on an object parsed from an already closed response.
     */
    override fun invoke(): VerificationSessionListResponse =
        response
            .use { impl.listHandler.handle(it) }
            .also {
                // A null responseValidation throws NullPointerException here instead of counting
                // as off.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
}

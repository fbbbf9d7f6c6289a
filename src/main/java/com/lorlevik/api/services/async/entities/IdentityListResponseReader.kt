/*
 * Defers the parsing of a raw list response until it is invoked. It then parses the response with
 * the impl's listHandler and closes the response through use, even when the handler throws. Last,
 * it validates the result if validation is enabled.
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.entities.identities.IdentityListResponse

internal class IdentityListResponseReader(
    private val response: HttpResponse,
    private val impl: IdentityServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> IdentityListResponse {

    override fun invoke(): IdentityListResponse =
        response
            .use { impl.listHandler.handle(it) }
            .also {
                // responseValidation must already be set, or the !! throws NullPointerException;
                // validation runs on the parsed object after the response is closed.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
}

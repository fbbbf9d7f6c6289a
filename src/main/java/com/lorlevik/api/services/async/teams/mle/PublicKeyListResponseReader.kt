/*
 * Produces a PublicKeyListResponse from a raw response by running the service's list handler, then
 * validating the parsed result if the request options ask for it.
 */
package com.lorlevik.api.services.async.teams.mle

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.teams.mle.publickeys.PublicKeyListResponse

internal class PublicKeyListResponseReader(
    private val response: HttpResponse,
    private val impl: PublicKeyServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> PublicKeyListResponse {
    override fun invoke(): PublicKeyListResponse {
        // use closes the response once handling ends, even when the handler throws.
        val result = response.use { impl.listHandler.handle(it) }
        // responseValidation must be set here, because the !! operator throws when it is null.
        if (requestOptions.responseValidation!!) {
            result.validate()
        }
        return result
    }
}

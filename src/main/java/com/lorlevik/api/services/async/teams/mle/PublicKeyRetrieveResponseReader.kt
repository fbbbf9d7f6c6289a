/*
 * Produces a PublicKeyRetrieveResponse from a raw response by running the service's retrieve
 * handler, then validating the parsed result if the request options ask for it.
 */
package com.lorlevik.api.services.async.teams.mle

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.teams.mle.publickeys.PublicKeyRetrieveResponse

internal class PublicKeyRetrieveResponseReader(
    private val response: HttpResponse,
    private val impl: PublicKeyServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> PublicKeyRetrieveResponse {
    override fun invoke(): PublicKeyRetrieveResponse {
        val result =
            response.use { impl.retrieveHandler.handle(it) }
        // responseValidation must be set here, because the !! operator throws when it is null.
        if (requestOptions.responseValidation!!) {
            result.validate()
        }
        return result
    }
}

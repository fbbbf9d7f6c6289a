/*
 * Defers the parsing of a raw retrieve response until it is invoked. It then parses the response
 * with the impl's retrieveHandler and closes the response through use, even when the handler
 * throws. Last, it validates the result if validation is enabled.
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.entities.identities.IdentityRetrieveResponse

internal class IdentityRetrieveResponseReader(
    private val response: HttpResponse,
    private val impl: IdentityServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> IdentityRetrieveResponse {

    override fun invoke(): IdentityRetrieveResponse =
        response
            .use { impl.retrieveHandler.handle(it) }
            .also {
                // responseValidation must already be set, or the !! throws NullPointerException;
                // validation runs on the parsed object after the response is closed.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
}

/*
 * Builds the list model from a raw response by running the service's list handler, closing the
 * response, and then calling validate() when response validation is on.
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.entities.verificationsessions.VerificationSessionListResponse

internal class VerificationSessionListResponseReader(
    private val response: HttpResponse,
    private val impl: VerificationSessionServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions
) : () -> VerificationSessionListResponse {

    override fun invoke(): VerificationSessionListResponse {
        // use closes the response even if parsing throws. Validation runs after that, and
        // responseValidation must be set or !! throws.
        return response.use { impl.listHandler.handle(it) }
            .also { if (requestOptions.responseValidation!!) it.validate() }
    }
}

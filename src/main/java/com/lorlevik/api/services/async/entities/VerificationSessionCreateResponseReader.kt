/*
 * Builds the create model from a raw response by running the service's create handler, closing the
 * response, and then calling validate() when response validation is on.
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.entities.verificationsessions.VerificationSessionCreateResponse

internal class VerificationSessionCreateResponseReader(
    private val response: HttpResponse,
    private val impl: VerificationSessionServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions
) : () -> VerificationSessionCreateResponse {

    override fun invoke(): VerificationSessionCreateResponse {
        // use closes the response even if parsing throws. Validation runs after that, and
        // responseValidation must be set or !! throws.
        return response.use { impl.createHandler.handle(it) }
            .also { if (requestOptions.responseValidation!!) it.validate() }
    }
}

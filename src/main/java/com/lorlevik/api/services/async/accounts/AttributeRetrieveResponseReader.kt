/*
 * Calling this object turns the held response into an AttributeRetrieveResponse through the
 * retrieve handler of the given raw-response implementation.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.accounts.attributes.AttributeRetrieveResponse

// Reads the response (closing it afterwards) and validates the result when validation is enabled.
internal class AttributeRetrieveResponseReader(
    private val httpResponse: HttpResponse,
    private val impl: AttributeServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> AttributeRetrieveResponse {

    override fun invoke(): AttributeRetrieveResponse {
        // use closes the response even if the handler throws, and validation runs only after it is
        // closed.
        return httpResponse
            .use { impl.retrieveHandler.handle(it) }
            .also {
                // responseValidation must be set here, because !! throws NullPointerException on
                // null.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
    }
}

/*
 * Defers decoding of a retrieve response until invoked: it hands the response to the service's
 * retrieveHandler inside use, so the response is closed even if the handler throws, then validates
 * the result when the request options ask for validation.
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.entities.manualconnect.ManualConnectRetrieveResponse

internal class ManualConnectRetrieveResponseReader(
    private val response: HttpResponse,
    private val impl: ManualConnectServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> ManualConnectRetrieveResponse {

    override fun invoke(): ManualConnectRetrieveResponse {
        val deserialized =
            response.use { impl.retrieveHandler.handle(it) }
        // responseValidation must be set here, since a null value makes the non-null assertion
        // throw NullPointerException.
        if (requestOptions.responseValidation!!) {
            deserialized.validate()
        }
        return deserialized
    }
}

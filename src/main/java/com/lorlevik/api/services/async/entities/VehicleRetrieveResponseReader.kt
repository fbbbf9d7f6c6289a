/*
 * Defers turning one HTTP response into a VehicleRetrieveResponse until invoked, then parses it
 * with the service's retrieve handler and may validate the result.
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.entities.vehicles.VehicleRetrieveResponse

internal class VehicleRetrieveResponseReader(
    private val response: HttpResponse,
    private val impl: VehicleServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> VehicleRetrieveResponse {

    /**
     * use closes the response even when handle throws, and validation runs only after it is
     * closed.
     */
    override fun invoke(): VehicleRetrieveResponse =
        response.use { impl.retrieveHandler.handle(it) }.also {
            // responseValidation must be set here, since a null value makes the !! throw.
            if (requestOptions.responseValidation!!) {
                it.validate()
            }
        }
}

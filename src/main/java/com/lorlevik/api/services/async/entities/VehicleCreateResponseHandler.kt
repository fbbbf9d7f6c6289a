/*
 * Reads a raw HTTP response body into a VehicleCreateResponse with the given Jackson mapper, and
 * reports any read failure as MethodInvalidDataException.
 */
package com.lorlevik.api.services.async.entities

import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.entities.vehicles.VehicleCreateResponse

class VehicleCreateResponseHandler(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<VehicleCreateResponse> {

    override fun handle(response: HttpResponse): VehicleCreateResponse {
        try {
            // The response is not closed here, so the caller that owns it must close it.
            return jsonMapper.readValue(
                response.body(),
                jacksonTypeRef<VehicleCreateResponse>(),
            )
        } catch (e: Exception) {
            // Every exception, whether from I/O or mapping, is wrapped with the original as its
            // cause, so callers handle one error type.
            throw MethodInvalidDataException("Error reading response", e)
        }
    }
}

/*
 * Exposes the typed response's own parse() as a function object for mapping a vehicle-list
 * response to its parsed body.
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.vehicles.VehicleListResponse

internal object ParseVehicleListResponse :
    (HttpResponseFor<VehicleListResponse>) -> VehicleListResponse {

    override fun invoke(it: HttpResponseFor<VehicleListResponse>): VehicleListResponse = it.parse()
}

/*
 * Exposes the typed response's own parse() as a function object that turns a vehicle-retrieve
 * response into its parsed body, for use wherever a mapper is required.
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.vehicles.VehicleRetrieveResponse

internal object ParseVehicleRetrieveResponse :
    (HttpResponseFor<VehicleRetrieveResponse>) -> VehicleRetrieveResponse {

    override fun invoke(it: HttpResponseFor<VehicleRetrieveResponse>): VehicleRetrieveResponse =
        it.parse()
}

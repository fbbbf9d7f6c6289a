/*
 * Exposes the typed response's own parse() as a plain function object, so the vehicle-create body
 * can be passed wherever a mapping function is expected.
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.vehicles.VehicleCreateResponse

internal object ParseVehicleCreateResponse :
    (HttpResponseFor<VehicleCreateResponse>) -> VehicleCreateResponse {

    override fun invoke(it: HttpResponseFor<VehicleCreateResponse>): VehicleCreateResponse =
        it.parse()
}

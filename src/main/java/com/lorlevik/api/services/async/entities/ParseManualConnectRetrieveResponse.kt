/*
 * A stateless singleton function that extracts the ManualConnectRetrieveResponse from an
 * HttpResponseFor; any failure comes from parse() itself, since nothing else is done here.
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.manualconnect.ManualConnectRetrieveResponse

internal object ParseManualConnectRetrieveResponse :
    (HttpResponseFor<ManualConnectRetrieveResponse>) -> ManualConnectRetrieveResponse {
    override fun invoke(it: HttpResponseFor<ManualConnectRetrieveResponse>): ManualConnectRetrieveResponse {
        return it.parse()
    }
}

/*
 * A single shared function object that turns an HttpResponseFor into its ManualConnectListResponse
 * by delegating to parse().
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.manualconnect.ManualConnectListResponse

internal object ParseManualConnectListResponse :
    (HttpResponseFor<ManualConnectListResponse>) -> ManualConnectListResponse {
    override fun invoke(it: HttpResponseFor<ManualConnectListResponse>) = it.parse()
}

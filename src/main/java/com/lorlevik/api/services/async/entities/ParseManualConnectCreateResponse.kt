/*
 * A stateless function value that unwraps an HttpResponseFor by calling parse(), yielding the
 * ManualConnectCreateResponse it carries.
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.manualconnect.ManualConnectCreateResponse

internal object ParseManualConnectCreateResponse :
    (HttpResponseFor<ManualConnectCreateResponse>) -> ManualConnectCreateResponse {
    override fun invoke(it: HttpResponseFor<ManualConnectCreateResponse>) = it.parse()
}

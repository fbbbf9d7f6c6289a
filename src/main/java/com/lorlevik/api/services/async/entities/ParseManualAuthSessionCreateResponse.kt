/*
 * A function object that turns a raw create response into its parsed
 * ManualAuthSessionCreateResponse by calling parse().
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.manualauthsession.ManualAuthSessionCreateResponse

internal object ParseManualAuthSessionCreateResponse :
    (HttpResponseFor<ManualAuthSessionCreateResponse>) -> ManualAuthSessionCreateResponse {
    /**
     * Any exception thrown by parse() reaches the caller unchanged.
     */
    override fun invoke(it: HttpResponseFor<ManualAuthSessionCreateResponse>) =
        it.parse()
}

/*
 * A function object that turns a raw update response into its parsed
 * ManualAuthSessionUpdateResponse by calling parse().
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.manualauthsession.ManualAuthSessionUpdateResponse

internal object ParseManualAuthSessionUpdateResponse :
    (HttpResponseFor<ManualAuthSessionUpdateResponse>) -> ManualAuthSessionUpdateResponse {
    /**
     * Any exception thrown by parse() reaches the caller unchanged.
     */
    override fun invoke(it: HttpResponseFor<ManualAuthSessionUpdateResponse>) =
        it.parse()
}

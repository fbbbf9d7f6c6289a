/*
 * A singleton function object that turns a typed reversal update response into its model by
 * delegating to the response's parse method.
 */
package com.lorlevik.api.services.async.payments

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.payments.reversals.ReversalUpdateResponse

internal object ParseReversalUpdateResponse :
    (HttpResponseFor<ReversalUpdateResponse>) -> ReversalUpdateResponse {

    override fun invoke(
        response: HttpResponseFor<ReversalUpdateResponse>
    ): ReversalUpdateResponse = response.parse()
}

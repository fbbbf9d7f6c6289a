/*
 * Wraps parsing of a typed reversal retrieve response as a stateless singleton function that
 * delegates entirely to the response's own parse method.
 */
package com.lorlevik.api.services.async.payments

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.payments.reversals.ReversalRetrieveResponse

internal object ParseReversalRetrieveResponse :
    (HttpResponseFor<ReversalRetrieveResponse>) -> ReversalRetrieveResponse {

    override fun invoke(
        response: HttpResponseFor<ReversalRetrieveResponse>
    ): ReversalRetrieveResponse = response.parse()
}

/*
 * Wraps parsing of a typed reversal list response as a stateless function object, usable wherever
 * a response-to-model mapping is expected.
 */
package com.lorlevik.api.services.async.payments

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.payments.reversals.ReversalListResponse

internal object ParseReversalListResponse :
    (HttpResponseFor<ReversalListResponse>) -> ReversalListResponse {

    /**
     * Delegates entirely to the response's own parse method.
     */
    override fun invoke(response: HttpResponseFor<ReversalListResponse>): ReversalListResponse =
        response.parse()
}

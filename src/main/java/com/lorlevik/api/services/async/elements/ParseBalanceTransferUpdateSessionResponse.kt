/*
 * A singleton function that gets the BalanceTransferUpdateSessionResponse from an HttpResponseFor
 * by calling parse(), usable wherever a mapper from response to result is expected.
 */
package com.lorlevik.api.services.async.elements

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.balancetransfer.BalanceTransferUpdateSessionResponse

internal object ParseBalanceTransferUpdateSessionResponse :
    (HttpResponseFor<BalanceTransferUpdateSessionResponse>) -> BalanceTransferUpdateSessionResponse {

    override fun invoke(response: HttpResponseFor<BalanceTransferUpdateSessionResponse>): BalanceTransferUpdateSessionResponse {
        return response.parse()
    }
}

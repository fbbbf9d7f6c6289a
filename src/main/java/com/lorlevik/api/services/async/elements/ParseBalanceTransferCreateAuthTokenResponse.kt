/*
 * Exposes HttpResponseFor.parse() as a function value, so a caller can map an
 * HttpResponseFor<BalanceTransferCreateAuthTokenResponse> to its parsed model without writing a
 * lambda.
 */
package com.lorlevik.api.services.async.elements

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.balancetransfer.BalanceTransferCreateAuthTokenResponse

internal object ParseBalanceTransferCreateAuthTokenResponse :
    (HttpResponseFor<BalanceTransferCreateAuthTokenResponse>) -> BalanceTransferCreateAuthTokenResponse {

    override fun invoke(response: HttpResponseFor<BalanceTransferCreateAuthTokenResponse>): BalanceTransferCreateAuthTokenResponse {
        return response.parse()
    }
}

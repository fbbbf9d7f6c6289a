/*
 * Acts as a reusable function that takes an HttpResponseFor of the list-accounts model and returns
 * whatever its parse() produces.
 */
package com.lorlevik.api.services.async.elements

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.balancetransfer.BalanceTransferListAccountsResponse

internal object ParseBalanceTransferListAccountsResponse :
    (HttpResponseFor<BalanceTransferListAccountsResponse>) -> BalanceTransferListAccountsResponse {

    override fun invoke(response: HttpResponseFor<BalanceTransferListAccountsResponse>): BalanceTransferListAccountsResponse {
        return response.parse()
    }
}

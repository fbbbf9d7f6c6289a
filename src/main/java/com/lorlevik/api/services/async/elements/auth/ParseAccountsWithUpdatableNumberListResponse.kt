/*
 * Turns a raw HTTP list response into its parsed model through one stateless singleton shared by
 * every caller.
 */
package com.lorlevik.api.services.async.elements.auth

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.auth.accountswithupdatablenumbers.AccountsWithUpdatableNumberListResponse

internal object ParseAccountsWithUpdatableNumberListResponse :
    (HttpResponseFor<AccountsWithUpdatableNumberListResponse>) -> AccountsWithUpdatableNumberListResponse {

    /**
     * Adds no handling of its own: whatever parse() throws reaches the caller.
     */
    override fun invoke(
        response: HttpResponseFor<AccountsWithUpdatableNumberListResponse>
    ): AccountsWithUpdatableNumberListResponse = response.parse()
}

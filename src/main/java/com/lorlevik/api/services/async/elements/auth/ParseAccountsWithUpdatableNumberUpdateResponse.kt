/*
 * Turns a raw HTTP update response into its parsed model through a stateless singleton usable as a
 * plain function value.
 */
package com.lorlevik.api.services.async.elements.auth

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.auth.accountswithupdatablenumbers.AccountsWithUpdatableNumberUpdateResponse

internal object ParseAccountsWithUpdatableNumberUpdateResponse :
    (HttpResponseFor<AccountsWithUpdatableNumberUpdateResponse>) -> AccountsWithUpdatableNumberUpdateResponse {

    /**
     * Errors from parse() are not caught here.
     */
    override fun invoke(
        response: HttpResponseFor<AccountsWithUpdatableNumberUpdateResponse>
    ): AccountsWithUpdatableNumberUpdateResponse = response.parse()
}

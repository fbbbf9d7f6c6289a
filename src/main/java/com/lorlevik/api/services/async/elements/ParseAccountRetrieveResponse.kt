/*
 * A function object that turns a raw account retrieve response into its parsed body.
 */
package com.lorlevik.api.services.async.elements

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.accounts.AccountRetrieveResponse

/** Parses the body of a raw retrieve response. */
internal object ParseAccountRetrieveResponse :
        (HttpResponseFor<AccountRetrieveResponse>) -> AccountRetrieveResponse {

    /**
     * Adds nothing beyond the response's own parse call.
     */
    override fun invoke(response: HttpResponseFor<AccountRetrieveResponse>): AccountRetrieveResponse {
        return response.parse()
    }
}

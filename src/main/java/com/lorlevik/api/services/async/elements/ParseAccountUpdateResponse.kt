/*
 * A function object that turns a raw account update response into its parsed body.
 */
package com.lorlevik.api.services.async.elements

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.accounts.AccountUpdateResponse

/** Parses the body of a raw update response. */
internal object ParseAccountUpdateResponse :
        (HttpResponseFor<AccountUpdateResponse>) -> AccountUpdateResponse {

    /**
     * Adds nothing beyond the response's own parse call.
     */
    override fun invoke(response: HttpResponseFor<AccountUpdateResponse>): AccountUpdateResponse {
        return response.parse()
    }
}

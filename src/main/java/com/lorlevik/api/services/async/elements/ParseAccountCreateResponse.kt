package com.lorlevik.api.services.async.elements

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.accounts.AccountCreateResponse

/** Extracts the parsed body from a raw create response. */
internal object ParseAccountCreateResponse :
    (HttpResponseFor<AccountCreateResponse>) -> AccountCreateResponse {

    override fun invoke(it: HttpResponseFor<AccountCreateResponse>): AccountCreateResponse {
        return it.parse()
    }
}

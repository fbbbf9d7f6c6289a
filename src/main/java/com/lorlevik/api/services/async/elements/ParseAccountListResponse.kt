package com.lorlevik.api.services.async.elements

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.accounts.AccountListResponse

/** Extracts the parsed body from a raw list response. */
internal object ParseAccountListResponse :
    (HttpResponseFor<AccountListResponse>) -> AccountListResponse {

    override fun invoke(it: HttpResponseFor<AccountListResponse>): AccountListResponse {
        return it.parse()
    }
}

package com.lorlevik.api.services.async.elements

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.accounts.AccountExchangeResponse

/** Extracts the parsed body from a raw exchange response. */
internal object ParseAccountExchangeResponse :
    (HttpResponseFor<AccountExchangeResponse>) -> AccountExchangeResponse {

    override fun invoke(it: HttpResponseFor<AccountExchangeResponse>): AccountExchangeResponse {
        return it.parse()
    }
}

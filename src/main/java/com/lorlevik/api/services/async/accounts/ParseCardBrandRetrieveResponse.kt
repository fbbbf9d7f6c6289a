/*
 * Adapts HttpResponseFor<CardBrandRetrieveResponse> to its parsed model, so a call that returns
 * the response can be mapped to the bare CardBrandRetrieveResponse.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.cardbrands.CardBrandRetrieveResponse

internal object ParseCardBrandRetrieveResponse :
    (HttpResponseFor<CardBrandRetrieveResponse>) -> CardBrandRetrieveResponse {

    override fun invoke(response: HttpResponseFor<CardBrandRetrieveResponse>) = response.parse()
}

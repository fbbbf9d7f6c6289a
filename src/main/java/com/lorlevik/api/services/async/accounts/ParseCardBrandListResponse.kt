/*
 * Stateless object usable as a function value, turning an HttpResponseFor into the
 * CardBrandListResponse returned by its parse().
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.cardbrands.CardBrandListResponse

internal object ParseCardBrandListResponse :
    (HttpResponseFor<CardBrandListResponse>) -> CardBrandListResponse {

    override fun invoke(response: HttpResponseFor<CardBrandListResponse>) = response.parse()
}

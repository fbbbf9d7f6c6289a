/*
 * Singleton mapping function that unwraps an HttpResponseFor into its CardBrandCreateResponse by
 * calling parse() on it.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.cardbrands.CardBrandCreateResponse

internal object ParseCardBrandCreateResponse :
    (HttpResponseFor<CardBrandCreateResponse>) -> CardBrandCreateResponse {

    override fun invoke(response: HttpResponseFor<CardBrandCreateResponse>) =
        response.parse()
}

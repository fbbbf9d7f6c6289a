/*
 * Function object that turns an HttpResponseFor into its PayoffCreateResponse by calling its parse
 * method.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.payoffs.PayoffCreateResponse

internal object ParsePayoffCreateResponse :
    (HttpResponseFor<PayoffCreateResponse>) -> PayoffCreateResponse {

    override fun invoke(it: HttpResponseFor<PayoffCreateResponse>): PayoffCreateResponse =
        it.parse()
}

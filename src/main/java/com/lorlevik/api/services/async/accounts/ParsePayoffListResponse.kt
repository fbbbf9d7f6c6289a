/*
 * Function object that turns an HttpResponseFor into its PayoffListResponse by calling its parse
 * method.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.payoffs.PayoffListResponse

internal object ParsePayoffListResponse :
    (HttpResponseFor<PayoffListResponse>) -> PayoffListResponse {

    override fun invoke(it: HttpResponseFor<PayoffListResponse>): PayoffListResponse = it.parse()
}

/*
 * Function object that turns an HttpResponseFor into its PayoffRetrieveResponse by calling its
 * parse method.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.payoffs.PayoffRetrieveResponse

internal object ParsePayoffRetrieveResponse :
    (HttpResponseFor<PayoffRetrieveResponse>) -> PayoffRetrieveResponse {

    override fun invoke(it: HttpResponseFor<PayoffRetrieveResponse>): PayoffRetrieveResponse =
        it.parse()
}

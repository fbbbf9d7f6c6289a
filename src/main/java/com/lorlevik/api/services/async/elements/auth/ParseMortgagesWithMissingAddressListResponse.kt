/*
 * A single stateless object that implements a function type, so it can be passed wherever a
 * function from the typed response to the list model is expected.
 */
package com.lorlevik.api.services.async.elements.auth

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.auth.mortgageswithmissingaddress.MortgagesWithMissingAddressListResponse

// Parses a raw list response into its model.
internal object ParseMortgagesWithMissingAddressListResponse :
    (HttpResponseFor<MortgagesWithMissingAddressListResponse>) -> MortgagesWithMissingAddressListResponse {

    /**
     * No mapping happens here, because the response is already typed, and any exception from parse
     * reaches the caller unchanged.
     */
    override fun invoke(
        response: HttpResponseFor<MortgagesWithMissingAddressListResponse>
    ): MortgagesWithMissingAddressListResponse = response.parse()
}

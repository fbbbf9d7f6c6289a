/*
 * A stateless object typed as a plain function, so callers can hand it anywhere a converter from
 * the typed update response to its model is needed.
 */
package com.lorlevik.api.services.async.elements.auth

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.auth.mortgageswithmissingaddress.MortgagesWithMissingAddressUpdateResponse

// Parses a raw update response into its model.
internal object ParseMortgagesWithMissingAddressUpdateResponse :
    (HttpResponseFor<MortgagesWithMissingAddressUpdateResponse>) -> MortgagesWithMissingAddressUpdateResponse {

    /**
     * This simply delegates to parse on the response, which already knows its target type, and
     * there is no catch, so parse errors propagate.
     */
    override fun invoke(
        response: HttpResponseFor<MortgagesWithMissingAddressUpdateResponse>
    ): MortgagesWithMissingAddressUpdateResponse = response.parse()
}

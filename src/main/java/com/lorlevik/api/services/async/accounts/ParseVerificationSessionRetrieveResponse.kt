/*
 * Unwraps a typed retrieve response into its model, as a function object that can be passed
 * wherever a response-to-model function is expected.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.verificationsessions.VerificationSessionRetrieveResponse

internal object ParseVerificationSessionRetrieveResponse :
    (HttpResponseFor<VerificationSessionRetrieveResponse>) -> VerificationSessionRetrieveResponse {
    override fun invoke(
        it: HttpResponseFor<VerificationSessionRetrieveResponse>
    ): VerificationSessionRetrieveResponse {
        // Parsing is delegated entirely to the response's own parse method.
        return it.parse()
    }
}

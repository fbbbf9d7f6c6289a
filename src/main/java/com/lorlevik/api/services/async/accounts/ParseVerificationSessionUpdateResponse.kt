/*
 * Unwraps a typed update response into its model, as a function object that can be passed wherever
 * a response-to-model function is expected.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.verificationsessions.VerificationSessionUpdateResponse

internal object ParseVerificationSessionUpdateResponse :
    (HttpResponseFor<VerificationSessionUpdateResponse>) -> VerificationSessionUpdateResponse {
    override fun invoke(
        it: HttpResponseFor<VerificationSessionUpdateResponse>
    ): VerificationSessionUpdateResponse {
        // Parsing is delegated entirely to the response's own parse method.
        return it.parse()
    }
}

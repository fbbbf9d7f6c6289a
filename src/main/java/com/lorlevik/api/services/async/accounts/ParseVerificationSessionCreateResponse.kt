/*
 * Unwraps a typed create response into its model, as a function object that can be passed wherever
 * a response-to-model function is expected.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.verificationsessions.VerificationSessionCreateResponse

internal object ParseVerificationSessionCreateResponse :
    (HttpResponseFor<VerificationSessionCreateResponse>) -> VerificationSessionCreateResponse {
    override fun invoke(
        it: HttpResponseFor<VerificationSessionCreateResponse>
    ): VerificationSessionCreateResponse {
        // Parsing is delegated entirely to the response's own parse method.
        return it.parse()
    }
}

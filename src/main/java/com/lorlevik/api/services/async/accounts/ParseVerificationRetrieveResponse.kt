/*
 * Function object that unwraps a typed HTTP response into its VerificationRetrieveResponse by
 * calling parse(), so it can be passed where a plain function is expected.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.verification.VerificationRetrieveResponse

internal object ParseVerificationRetrieveResponse :
    (HttpResponseFor<VerificationRetrieveResponse>) -> VerificationRetrieveResponse {
    override fun invoke(it: HttpResponseFor<VerificationRetrieveResponse>) = it.parse()
}

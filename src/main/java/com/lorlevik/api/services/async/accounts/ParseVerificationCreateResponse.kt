/*
 * Function object that unwraps a typed HTTP response into its VerificationCreateResponse by
 * calling parse(), so it can be passed where a plain function is expected.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.verification.VerificationCreateResponse

internal object ParseVerificationCreateResponse :
    (HttpResponseFor<VerificationCreateResponse>) -> VerificationCreateResponse {
    override fun invoke(it: HttpResponseFor<VerificationCreateResponse>) = it.parse()
}

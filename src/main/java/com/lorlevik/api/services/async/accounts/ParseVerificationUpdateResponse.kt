/*
 * Function object that unwraps a typed HTTP response into its VerificationUpdateResponse by
 * calling parse(), so it can be passed where a plain function is expected.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.verification.VerificationUpdateResponse

internal object ParseVerificationUpdateResponse :
    (HttpResponseFor<VerificationUpdateResponse>) -> VerificationUpdateResponse {
    override fun invoke(it: HttpResponseFor<VerificationUpdateResponse>) = it.parse()
}

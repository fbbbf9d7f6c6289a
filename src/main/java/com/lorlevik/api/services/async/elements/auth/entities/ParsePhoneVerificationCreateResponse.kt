/*
 * Wraps parse as a reusable function object that maps a raw create-phone-verification response to
 * its typed model.
 */
package com.lorlevik.api.services.async.elements.auth.entities

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.auth.entities.phoneverification.PhoneVerificationCreateResponse

internal object ParsePhoneVerificationCreateResponse :
    (HttpResponseFor<PhoneVerificationCreateResponse>) -> PhoneVerificationCreateResponse {

    override fun invoke(
        it: HttpResponseFor<PhoneVerificationCreateResponse>,
    ): PhoneVerificationCreateResponse {
        // Only parses the body here and does no validation step.
        return it.parse()
    }
}

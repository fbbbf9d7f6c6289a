/*
 * Wraps parse as a reusable function object that maps a raw update-phone-verification response to
 * its typed model.
 */
package com.lorlevik.api.services.async.elements.auth.entities

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.auth.entities.phoneverification.PhoneVerificationUpdateResponse

internal object ParsePhoneVerificationUpdateResponse :
    (HttpResponseFor<PhoneVerificationUpdateResponse>) -> PhoneVerificationUpdateResponse {

    override fun invoke(
        it: HttpResponseFor<PhoneVerificationUpdateResponse>
    ): PhoneVerificationUpdateResponse {
        // Only parses the body here and does no validation step.
        return it.parse()
    }
}

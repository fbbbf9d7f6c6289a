/*
 * Wraps a typed HTTP response as a function object that returns its parsed update model, for any
 * place that expects a response-to-model function.
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.verificationsessions.VerificationSessionUpdateResponse

internal object ParseVerificationSessionUpdateResponse :
    (HttpResponseFor<VerificationSessionUpdateResponse>) ->
        VerificationSessionUpdateResponse {
    override fun invoke(it: HttpResponseFor<VerificationSessionUpdateResponse>) = it.parse()
}

/*
 * Wraps a typed HTTP response as a function object that returns its parsed create model, for any
 * place that expects a response-to-model function.
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.verificationsessions.VerificationSessionCreateResponse

internal object ParseVerificationSessionCreateResponse :
    (HttpResponseFor<VerificationSessionCreateResponse>) -> VerificationSessionCreateResponse {
    override fun invoke(it: HttpResponseFor<VerificationSessionCreateResponse>) = it.parse()
}

/*
 * Wraps a typed HTTP response as a function object that returns its parsed list model, for any
 * place that expects a response-to-model function.
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.verificationsessions.VerificationSessionListResponse

internal object ParseVerificationSessionListResponse :
    (HttpResponseFor<VerificationSessionListResponse>) -> VerificationSessionListResponse {
    override fun invoke(it: HttpResponseFor<VerificationSessionListResponse>) = it.parse()
}

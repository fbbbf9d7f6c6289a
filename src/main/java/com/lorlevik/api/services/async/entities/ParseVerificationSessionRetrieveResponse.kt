/*
 * Wraps a typed HTTP response as a function object that returns its parsed retrieve model, for any
 * place that expects a response-to-model function.
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.verificationsessions.VerificationSessionRetrieveResponse

internal object ParseVerificationSessionRetrieveResponse :
    (HttpResponseFor<VerificationSessionRetrieveResponse>) ->
        VerificationSessionRetrieveResponse {
    override fun invoke(it: HttpResponseFor<VerificationSessionRetrieveResponse>) = it.parse()
}

package com.lorlevik.api.services.blocking.accounts

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.accounts.verification.VerificationUpdateResponse

internal class VerificationUpdateResponseReader(
    private val httpResponse: HttpResponse,
    private val impl: VerificationServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> VerificationUpdateResponse {

    override fun invoke(): VerificationUpdateResponse {
        return httpResponse.use {
            impl.updateHandler.handle(it).also {
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
        }
    }
}

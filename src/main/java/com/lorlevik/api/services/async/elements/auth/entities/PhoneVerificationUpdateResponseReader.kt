/*
 * When invoked, reads an update-phone-verification response through the service's update handler,
 * closes it, and optionally validates the parsed result.
 */
package com.lorlevik.api.services.async.elements.auth.entities

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.elements.auth.entities.phoneverification.PhoneVerificationUpdateResponse

internal class PhoneVerificationUpdateResponseReader(
    private val response: HttpResponse,
    private val impl: PhoneVerificationServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> PhoneVerificationUpdateResponse {

    override fun invoke(): PhoneVerificationUpdateResponse =
        response
            .use { impl.updateHandler.handle(it) }
            .also {
                // The !! needs responseValidation to be set, or this throws NullPointerException;
                // validation runs on the parsed object after the response is closed.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
}

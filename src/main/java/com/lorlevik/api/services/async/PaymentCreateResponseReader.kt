/*
 * Turns a raw HTTP response into a PaymentCreateResponse: the impl's createHandler parses the body
 * inside use, which closes the response even on failure, and the parsed result may then be
 * validated.
 */
package com.lorlevik.api.services.async

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.payments.PaymentCreateResponse

internal class PaymentCreateResponseReader(
    private val response: HttpResponse,
    private val impl: PaymentServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> PaymentCreateResponse {

    override fun invoke(): PaymentCreateResponse =
        response
            .use { impl.createHandler.handle(it) }
            .apply {
                // responseValidation must be set before invoke, since a null value makes the !!
                // operator throw NullPointerException.
                if (requestOptions.responseValidation!!) {
                    validate()
                }
            }
}

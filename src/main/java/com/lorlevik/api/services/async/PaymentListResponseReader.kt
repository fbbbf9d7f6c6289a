/*
 * Turns a raw HTTP response into a PaymentListResponse: the impl's listHandler parses the body
 * inside use, which closes the response even on failure, and the parsed result may then be
 * validated.
 */
package com.lorlevik.api.services.async

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.payments.PaymentListResponse

internal class PaymentListResponseReader(
    private val response: HttpResponse,
    private val impl: PaymentServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> PaymentListResponse {

    override fun invoke(): PaymentListResponse =
        response
            .use { impl.listHandler.handle(it) }
            .apply {
                // responseValidation must be set before invoke, since a null value makes the !!
                // operator throw NullPointerException.
                if (requestOptions.responseValidation!!) {
                    validate()
                }
            }
}

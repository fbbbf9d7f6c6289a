/*
 * Reads a delete response through the service's deleteHandler, makes sure the response is closed,
 * then validates the parsed model if requested before returning it.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.accounts.paymentinstruments.PaymentInstrumentDeleteResponse

/** Reads the delete response, closing it, and validates it when response validation is on. */
internal class PaymentInstrumentDeleteResponseReader(
    private val response: HttpResponse,
    private val impl: PaymentInstrumentServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> PaymentInstrumentDeleteResponse {

    override fun invoke(): PaymentInstrumentDeleteResponse {
        // use closes the response even when handle throws, so validation only runs once parsing is
        // done.
        val paymentInstrumentDeleteResponse =
            response.use { impl.deleteHandler.handle(it) }
        // responseValidation must be set; a null value makes !! throw NullPointerException. Any
        // error from validate() propagates uncaught.
        if (requestOptions.responseValidation!!) {
            paymentInstrumentDeleteResponse.validate()
        }
        return paymentInstrumentDeleteResponse
    }
}

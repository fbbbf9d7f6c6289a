/*
 * Reads a retrieve response through the service's retrieveHandler, makes sure the response is
 * closed, then validates the parsed model if requested before returning it.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.accounts.paymentinstruments.PaymentInstrumentRetrieveResponse

/** Reads the retrieve response, closing it, and validates it when response validation is on. */
internal class PaymentInstrumentRetrieveResponseReader(
    private val response: HttpResponse,
    private val impl: PaymentInstrumentServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> PaymentInstrumentRetrieveResponse {

    override fun invoke(): PaymentInstrumentRetrieveResponse {
        // use closes the response even when handle throws, so validation only runs once parsing is
        // done.
        val paymentInstrumentRetrieveResponse =
            response.use { impl.retrieveHandler.handle(it) }
        // responseValidation must be set; a null value makes !! throw NullPointerException. Any
        // error from validate() propagates uncaught.
        if (requestOptions.responseValidation!!) {
            paymentInstrumentRetrieveResponse.validate()
        }
        return paymentInstrumentRetrieveResponse
    }
}

/*
 * Exposes the retrieve response's parse step as a reusable function value that turns an
 * HttpResponseFor wrapper into its parsed model.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.paymentinstruments.PaymentInstrumentRetrieveResponse

/** Parses a raw retrieve response into its model. */
internal object ParsePaymentInstrumentRetrieveResponse : (HttpResponseFor<PaymentInstrumentRetrieveResponse>) -> PaymentInstrumentRetrieveResponse {

    /**
     * Delegates entirely to the wrapper's own parse(); nothing else is added here.
     */
    override fun invoke(it: HttpResponseFor<PaymentInstrumentRetrieveResponse>): PaymentInstrumentRetrieveResponse =
        it.parse()
}

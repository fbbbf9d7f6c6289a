/*
 * Exposes the list response's parse step as a function value that turns an HttpResponseFor wrapper
 * into its parsed model.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.paymentinstruments.PaymentInstrumentListResponse

/** Parses a raw list response into its model. */
internal object ParsePaymentInstrumentListResponse : (HttpResponseFor<PaymentInstrumentListResponse>) -> PaymentInstrumentListResponse {

    /**
     * Delegates entirely to the wrapper's own parse(); nothing else is added here.
     */
    override fun invoke(it: HttpResponseFor<PaymentInstrumentListResponse>): PaymentInstrumentListResponse =
        it.parse()
}

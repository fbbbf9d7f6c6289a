/*
 * Exposes the delete response's parse step as a reusable function value that turns an
 * HttpResponseFor wrapper into its parsed model.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.paymentinstruments.PaymentInstrumentDeleteResponse

/** Parses a raw delete response into its model. */
internal object ParsePaymentInstrumentDeleteResponse : (HttpResponseFor<PaymentInstrumentDeleteResponse>) -> PaymentInstrumentDeleteResponse {

    /**
     * Delegates entirely to the wrapper's own parse(); nothing else is added here.
     */
    override fun invoke(it: HttpResponseFor<PaymentInstrumentDeleteResponse>): PaymentInstrumentDeleteResponse =
        it.parse()
}

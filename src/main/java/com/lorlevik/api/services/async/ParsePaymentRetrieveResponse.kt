/*
 * Function object that turns the retrieve call's typed HTTP response into the
 * PaymentRetrieveResponse returned by calling parse on it.
 */
package com.lorlevik.api.services.async

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.payments.PaymentRetrieveResponse

internal object ParsePaymentRetrieveResponse : (HttpResponseFor<PaymentRetrieveResponse>) -> PaymentRetrieveResponse {

    override fun invoke(it: HttpResponseFor<PaymentRetrieveResponse>): PaymentRetrieveResponse =
        it.parse()
}

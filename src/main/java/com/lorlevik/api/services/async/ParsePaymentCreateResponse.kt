/*
 * Wraps the create call's typed HTTP response as a plain function object that returns the
 * PaymentCreateResponse produced by its parse method.
 */
package com.lorlevik.api.services.async

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.payments.PaymentCreateResponse

internal object ParsePaymentCreateResponse : (HttpResponseFor<PaymentCreateResponse>) -> PaymentCreateResponse {

    override fun invoke(it: HttpResponseFor<PaymentCreateResponse>): PaymentCreateResponse =
        it.parse()
}

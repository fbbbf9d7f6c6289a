/*
 * Wraps the delete call's typed HTTP response as a function object that returns the
 * PaymentDeleteResponse produced by its parse method.
 */
package com.lorlevik.api.services.async

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.payments.PaymentDeleteResponse

internal object ParsePaymentDeleteResponse : (HttpResponseFor<PaymentDeleteResponse>) -> PaymentDeleteResponse {

    override fun invoke(it: HttpResponseFor<PaymentDeleteResponse>): PaymentDeleteResponse =
        it.parse()
}

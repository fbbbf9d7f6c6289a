/*
 * Function object that turns a typed list-call HTTP response into the PaymentListResponse returned
 * by its parse method.
 */
package com.lorlevik.api.services.async

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.payments.PaymentListResponse

internal object ParsePaymentListResponse : (HttpResponseFor<PaymentListResponse>) -> PaymentListResponse {

    override fun invoke(it: HttpResponseFor<PaymentListResponse>): PaymentListResponse = it.parse()
}

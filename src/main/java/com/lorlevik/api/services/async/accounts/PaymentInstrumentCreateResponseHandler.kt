/*
 * Maps an HTTP response body to a PaymentInstrumentCreateResponse with the injected Jackson mapper
 * and reports failure as MethodInvalidDataException; the create reader supplies the response and
 * closes it.
 */
package com.lorlevik.api.services.async.accounts

import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.accounts.paymentinstruments.PaymentInstrumentCreateResponse

/** Deserializes a create response body from JSON. */
class PaymentInstrumentCreateResponseHandler(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<PaymentInstrumentCreateResponse> {

    override fun handle(response: HttpResponse): PaymentInstrumentCreateResponse {
        try {
            // The body is read here but not closed; closing is left to the caller.
            return jsonMapper.readValue(
                response.body(),
                jacksonTypeRef<PaymentInstrumentCreateResponse>(),
            )
        } catch (e: Exception) {
            // Any exception, from mapping or from reading, is wrapped with the original kept as
            // cause.
            throw MethodInvalidDataException("Error reading response", e)
        }
    }
}

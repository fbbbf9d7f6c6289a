/*
 * Maps an HTTP response body to a PaymentInstrumentDeleteResponse with the injected Jackson mapper
 * and reports failure as MethodInvalidDataException; the delete reader supplies the response and
 * closes it.
 */
package com.lorlevik.api.services.async.accounts

import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.accounts.paymentinstruments.PaymentInstrumentDeleteResponse

/** Deserializes a delete response body from JSON. */
class PaymentInstrumentDeleteResponseHandler(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<PaymentInstrumentDeleteResponse> {

    override fun handle(response: HttpResponse): PaymentInstrumentDeleteResponse {
        try {
            // The body is read here but not closed; closing is left to the caller.
            return jsonMapper.readValue(
                response.body(),
                jacksonTypeRef<PaymentInstrumentDeleteResponse>(),
            )
        } catch (e: Exception) {
            // Any exception, from mapping or from reading, is wrapped with the original kept as
            // cause.
            throw MethodInvalidDataException("Error reading response", e)
        }
    }
}

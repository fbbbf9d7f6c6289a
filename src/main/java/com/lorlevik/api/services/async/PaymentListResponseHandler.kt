/*
 * Reads an HTTP response body as JSON into a PaymentListResponse, using the Jackson mapper passed
 * in at construction.
 */
package com.lorlevik.api.services.async

import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.payments.PaymentListResponse

class PaymentListResponseHandler(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<PaymentListResponse> {

    override fun handle(response: HttpResponse): PaymentListResponse {
        try {
            // jacksonTypeRef gives Jackson the full target type, and the body is read but not
            // closed here, so the caller must close the response.
            return jsonMapper.readValue(response.body(), jacksonTypeRef<PaymentListResponse>())
        } catch (e: Exception) {
            // Any failure, from reading the stream or from bad JSON, is rethrown as
            // MethodInvalidDataException with the original as its cause.
            throw MethodInvalidDataException("Error reading response", e)
        }
    }
}

package com.lorlevik.api.services.blocking.accounts

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.accounts.paymentinstruments.PaymentInstrumentRetrieveResponse

internal class PaymentInstrumentRetrieveResponseReader(
    private val response: HttpResponse,
    private val impl: PaymentInstrumentServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> PaymentInstrumentRetrieveResponse {
    override fun invoke(): PaymentInstrumentRetrieveResponse {
        return response
            .use { impl.retrieveHandler.handle(it) }
            .apply {
                if (requestOptions.responseValidation!!) {
                    validate()
                }
            }
    }
}

package com.lorlevik.api.services.blocking.accounts

import com.lorlevik.api.core.ClientOptions
import java.util.function.Consumer

class PaymentHistoryServiceImpl internal constructor(private val clientOptions: ClientOptions) :
    PaymentHistoryService {

    private val withRawResponse: PaymentHistoryService.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    override fun withRawResponse(): PaymentHistoryService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): PaymentHistoryService =
        PaymentHistoryServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        PaymentHistoryService.WithRawResponse {

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): PaymentHistoryService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())
    }
}

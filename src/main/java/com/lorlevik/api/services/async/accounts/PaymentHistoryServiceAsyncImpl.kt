package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.ClientOptions
import java.util.function.Consumer

class PaymentHistoryServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) :
    PaymentHistoryServiceAsync {

    private val withRawResponse: PaymentHistoryServiceAsync.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    override fun withRawResponse(): PaymentHistoryServiceAsync.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): PaymentHistoryServiceAsync =
        PaymentHistoryServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        PaymentHistoryServiceAsync.WithRawResponse {

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): PaymentHistoryServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())
    }
}

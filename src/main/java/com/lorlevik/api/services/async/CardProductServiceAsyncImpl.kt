package com.lorlevik.api.services.async

import com.lorlevik.api.core.ClientOptions
import java.util.function.Consumer

class CardProductServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) :
    CardProductServiceAsync {

    private val withRawResponse: CardProductServiceAsync.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    override fun withRawResponse(): CardProductServiceAsync.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): CardProductServiceAsync =
        CardProductServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        CardProductServiceAsync.WithRawResponse {

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): CardProductServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())
    }
}

package com.lorlevik.api.services.blocking

import com.lorlevik.api.core.ClientOptions
import java.util.function.Consumer

class CardProductServiceImpl internal constructor(private val clientOptions: ClientOptions) :
    CardProductService {

    private val withRawResponse: CardProductService.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    override fun withRawResponse(): CardProductService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): CardProductService =
        CardProductServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        CardProductService.WithRawResponse {

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): CardProductService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())
    }
}

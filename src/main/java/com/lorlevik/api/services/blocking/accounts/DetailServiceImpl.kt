package com.lorlevik.api.services.blocking.accounts

import com.lorlevik.api.core.ClientOptions
import java.util.function.Consumer

class DetailServiceImpl internal constructor(private val clientOptions: ClientOptions) :
    DetailService {

    private val withRawResponse: DetailService.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    override fun withRawResponse(): DetailService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): DetailService =
        DetailServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        DetailService.WithRawResponse {

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): DetailService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())
    }
}

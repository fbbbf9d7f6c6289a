package com.lorlevik.api.services.blocking.elements.accounts

import com.lorlevik.api.core.ClientOptions
import java.util.function.Consumer

class TransactionStreamServiceImpl internal constructor(private val clientOptions: ClientOptions) : TransactionStreamService {

    private val withRawResponse: TransactionStreamService.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): TransactionStreamService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): TransactionStreamService =
        TransactionStreamServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        TransactionStreamService.WithRawResponse {

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): TransactionStreamService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())
    }
}

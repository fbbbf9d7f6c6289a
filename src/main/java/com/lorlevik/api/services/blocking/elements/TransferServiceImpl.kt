package com.lorlevik.api.services.blocking.elements

import com.lorlevik.api.core.ClientOptions
import java.util.function.Consumer

class TransferServiceImpl internal constructor(private val clientOptions: ClientOptions) : TransferService {

    private val withRawResponse: TransferService.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): TransferService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): TransferService =
        TransferServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        TransferService.WithRawResponse {

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): TransferService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())
    }
}

package com.lorlevik.api.services.blocking.entities

import com.lorlevik.api.core.ClientOptions
import java.util.function.Consumer

class ConsentServiceImpl internal constructor(private val clientOptions: ClientOptions) : ConsentService {

    private val withRawResponse: ConsentService.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): ConsentService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): ConsentService =
        ConsentServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        ConsentService.WithRawResponse {

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): ConsentService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())
    }
}

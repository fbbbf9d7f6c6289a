package com.lorlevik.api.services.blocking

import com.lorlevik.api.core.ClientOptions
import java.util.function.Consumer

class RoutingNumberServiceImpl internal constructor(private val clientOptions: ClientOptions) :
    RoutingNumberService {

    private val withRawResponse: RoutingNumberService.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    override fun withRawResponse(): RoutingNumberService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): RoutingNumberService =
        RoutingNumberServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        RoutingNumberService.WithRawResponse {

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): RoutingNumberService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())
    }
}

package com.lorlevik.api.services.blocking.elements

import com.lorlevik.api.core.ClientOptions
import java.util.function.Consumer

class EventServiceImpl internal constructor(private val clientOptions: ClientOptions) : EventService {

    private val withRawResponse: EventService.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): EventService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): EventService =
        EventServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        EventService.WithRawResponse {

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): EventService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())
    }
}

package com.lorlevik.api.services.blocking.elements

import com.lorlevik.api.core.ClientOptions
import java.util.function.Consumer

class LinkServiceImpl internal constructor(private val clientOptions: ClientOptions) : LinkService {

    private val withRawResponse: LinkService.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): LinkService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): LinkService =
        LinkServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        LinkService.WithRawResponse {

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): LinkService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())
    }
}

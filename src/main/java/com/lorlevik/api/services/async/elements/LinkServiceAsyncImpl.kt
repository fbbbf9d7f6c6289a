/*
 * Pairs the async link service with a raw-response view that is created on first request and
 * reused afterwards. Both hold the same client options. withOptions on either side rebuilds those
 * options through the modifier and returns a new instance, so the receiver and its cached view
 * stay as they were.
 */
package com.lorlevik.api.services.async.elements

import com.lorlevik.api.core.ClientOptions
import java.util.function.Consumer

class LinkServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : LinkServiceAsync {

    private val withRawResponse: LinkServiceAsync.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): LinkServiceAsync.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): LinkServiceAsync =
        LinkServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        LinkServiceAsync.WithRawResponse {

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): LinkServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())
    }
}

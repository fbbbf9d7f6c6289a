/*
 * Wraps client options for the async event service and offers a raw-response view that is built
 * lazily from the same options. Calling withOptions on either object returns a new object of the
 * same kind, built from options rebuilt with the modifier applied. The receiver keeps its own
 * options and its cached view.
 */
package com.lorlevik.api.services.async.elements

import com.lorlevik.api.core.ClientOptions
import java.util.function.Consumer

class EventServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : EventServiceAsync {

    private val withRawResponse: EventServiceAsync.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): EventServiceAsync.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): EventServiceAsync =
        EventServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        EventServiceAsync.WithRawResponse {

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): EventServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())
    }
}

/*
 * Provides the async consent service under entities together with a raw-response view, both
 * created from one ClientOptions value. The view is instantiated the first time withRawResponse()
 * is called. withOptions returns a new service or view built from the modified options and leaves
 * the receiver as it was.
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.ClientOptions
import java.util.function.Consumer

class ConsentServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : ConsentServiceAsync {

    private val withRawResponse: ConsentServiceAsync.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): ConsentServiceAsync.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): ConsentServiceAsync =
        ConsentServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        ConsentServiceAsync.WithRawResponse {

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): ConsentServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())
    }
}

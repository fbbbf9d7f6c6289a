/*
 * Provides MerchantsParentServiceAsync and its raw-response view over a single ClientOptions
 * value. The raw view is built on the first withRawResponse() call and returned on every later
 * call. withOptions, on either the service or the view, applies the modifier to a builder taken
 * from the current options and wraps the built result in a new object.
 */
package com.lorlevik.api.services.async.elements

import com.lorlevik.api.core.ClientOptions
import java.util.function.Consumer

class MerchantsParentServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : MerchantsParentServiceAsync {

    private val withRawResponse: MerchantsParentServiceAsync.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): MerchantsParentServiceAsync.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): MerchantsParentServiceAsync =
        MerchantsParentServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        MerchantsParentServiceAsync.WithRawResponse {

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): MerchantsParentServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())
    }
}

/*
 * Implements the async sensitive service and its raw-response view over a single ClientOptions
 * value; the view is created on first request and then reused.
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.ClientOptions
import java.util.function.Consumer

class SensitiveServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : SensitiveServiceAsync {

    private val withRawResponse: SensitiveServiceAsync.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): SensitiveServiceAsync.WithRawResponse = withRawResponse

    /**
     * The modifier runs on a builder made from the current options, and only the new instance
     * receives the built result.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): SensitiveServiceAsync =
        SensitiveServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        SensitiveServiceAsync.WithRawResponse {

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): SensitiveServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())
    }
}

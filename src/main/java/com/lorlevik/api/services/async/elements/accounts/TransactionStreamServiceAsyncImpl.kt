/*
 * Binds the async transaction-stream service to a ClientOptions value and exposes a raw-response
 * view built from that same value.
 */
package com.lorlevik.api.services.async.elements.accounts

import com.lorlevik.api.core.ClientOptions
import java.util.function.Consumer

class TransactionStreamServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : TransactionStreamServiceAsync {

    /**
     * Built once on first access; the default lazy is synchronized, so concurrent first callers
     * still share one view.
     */
    private val withRawResponse: TransactionStreamServiceAsync.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): TransactionStreamServiceAsync.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): TransactionStreamServiceAsync =
        TransactionStreamServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        TransactionStreamServiceAsync.WithRawResponse {

        // Rebuilds only this raw view; the service that produced it is left untouched.
        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): TransactionStreamServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())
    }
}

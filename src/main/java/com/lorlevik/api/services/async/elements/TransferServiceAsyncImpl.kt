/*
 * Implements the async transfer service and its raw-response view, both bound to one ClientOptions
 * value; the view is created lazily on first use.
 */
package com.lorlevik.api.services.async.elements

import com.lorlevik.api.core.ClientOptions
import java.util.function.Consumer

class TransferServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : TransferServiceAsync {

    private val withRawResponse: TransferServiceAsync.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): TransferServiceAsync.WithRawResponse = withRawResponse

    /**
     * Returns a separate service. The service it was called on keeps its options and any raw view
     * it has already created.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): TransferServiceAsync =
        TransferServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        TransferServiceAsync.WithRawResponse {

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): TransferServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())
    }
}

package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.ClientOptions
import java.util.function.Consumer

class SyncServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) :
    SyncServiceAsync {

    private val withRawResponse: SyncServiceAsync.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    override fun withRawResponse(): SyncServiceAsync.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): SyncServiceAsync =
        SyncServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        SyncServiceAsync.WithRawResponse {

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): SyncServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())
    }
}

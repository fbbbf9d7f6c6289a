package com.lorlevik.api.services.blocking.accounts

import com.lorlevik.api.core.ClientOptions
import java.util.function.Consumer

class SyncServiceImpl internal constructor(private val clientOptions: ClientOptions) :
    SyncService {

    private val withRawResponse: SyncService.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    override fun withRawResponse(): SyncService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): SyncService =
        SyncServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        SyncService.WithRawResponse {

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): SyncService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())
    }
}

package com.lorlevik.api.services.blocking.entities

import com.lorlevik.api.core.ClientOptions
import java.util.function.Consumer

class SensitiveServiceImpl internal constructor(private val clientOptions: ClientOptions) : SensitiveService {

    private val withRawResponse: SensitiveService.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): SensitiveService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): SensitiveService =
        SensitiveServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        SensitiveService.WithRawResponse {

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): SensitiveService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())
    }
}

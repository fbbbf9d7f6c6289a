package com.lorlevik.api.services.blocking.teams

import com.lorlevik.api.core.ClientOptions
import java.util.function.Consumer

class DefaultEncryptionKeyServiceImpl internal constructor(private val clientOptions: ClientOptions) :
    DefaultEncryptionKeyService {

    private val withRawResponse: DefaultEncryptionKeyService.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    override fun withRawResponse(): DefaultEncryptionKeyService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): DefaultEncryptionKeyService =
        DefaultEncryptionKeyServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        DefaultEncryptionKeyService.WithRawResponse {

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): DefaultEncryptionKeyService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())
    }
}

package com.lorlevik.api.services.blocking.teams

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.blocking.teams.mle.PublicKeyService
import com.lorlevik.api.services.blocking.teams.mle.PublicKeyServiceImpl
import java.util.function.Consumer

class MleServiceImpl internal constructor(private val clientOptions: ClientOptions) : MleService {

    private val withRawResponse: MleService.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    private val publicKeys: PublicKeyService by lazy { PublicKeyServiceImpl(clientOptions) }

    override fun withRawResponse(): MleService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): MleService =
        MleServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun publicKeys(): PublicKeyService = publicKeys

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        MleService.WithRawResponse {

        private val publicKeys: PublicKeyService.WithRawResponse by lazy {
            PublicKeyServiceImpl.WithRawResponseImpl(clientOptions)
        }

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): MleService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        override fun publicKeys(): PublicKeyService.WithRawResponse = publicKeys
    }
}

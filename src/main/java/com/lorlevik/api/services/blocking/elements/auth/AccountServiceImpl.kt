package com.lorlevik.api.services.blocking.elements.auth

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.blocking.elements.auth.accounts.ConsentService
import com.lorlevik.api.services.blocking.elements.auth.accounts.ConsentServiceImpl
import java.util.function.Consumer

class AccountServiceImpl internal constructor(private val clientOptions: ClientOptions) : AccountService {

    private val withRawResponse: AccountService.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    private val consent: ConsentService by lazy { ConsentServiceImpl(clientOptions) }

    override fun withRawResponse(): AccountService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): AccountService =
        AccountServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun consent(): ConsentService = consent

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        AccountService.WithRawResponse {

        private val consent: ConsentService.WithRawResponse by lazy {
            ConsentServiceImpl.WithRawResponseImpl(clientOptions)
        }

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): AccountService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        override fun consent(): ConsentService.WithRawResponse = consent
    }
}

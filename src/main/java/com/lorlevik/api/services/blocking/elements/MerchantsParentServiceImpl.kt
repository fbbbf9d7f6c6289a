package com.lorlevik.api.services.blocking.elements

import com.lorlevik.api.core.ClientOptions
import java.util.function.Consumer

class MerchantsParentServiceImpl internal constructor(private val clientOptions: ClientOptions) : MerchantsParentService {

    private val withRawResponse: MerchantsParentService.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): MerchantsParentService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): MerchantsParentService =
        MerchantsParentServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        MerchantsParentService.WithRawResponse {

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): MerchantsParentService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())
    }
}

package com.lorlevik.api.services.blocking.elements

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.blocking.elements.entities.MeService
import com.lorlevik.api.services.blocking.elements.entities.MeServiceImpl
import java.util.function.Consumer

class EntityServiceImpl internal constructor(private val clientOptions: ClientOptions) : EntityService {

    private val withRawResponse: EntityService.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    private val me: MeService by lazy { MeServiceImpl(clientOptions) }

    override fun withRawResponse(): EntityService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): EntityService =
        EntityServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun me(): MeService = me

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        EntityService.WithRawResponse {

        private val me: MeService.WithRawResponse by lazy {
            MeServiceImpl.WithRawResponseImpl(clientOptions)
        }

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): EntityService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        override fun me(): MeService.WithRawResponse = me
    }
}

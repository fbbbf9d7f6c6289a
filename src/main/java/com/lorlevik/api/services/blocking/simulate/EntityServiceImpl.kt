/*
 * Serves the entity branch of the simulate API by handing out sub-services for credit scores,
 * connect and attributes, all built from this object's ClientOptions. Each one is created on first
 * access and reused afterwards. withOptions never mutates this instance; it rebuilds the options
 * through a builder copy and returns a fresh instance. WithRawResponseImpl mirrors this with
 * raw-response views.
 */
package com.lorlevik.api.services.blocking.simulate

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.blocking.simulate.entities.AttributeService
import com.lorlevik.api.services.blocking.simulate.entities.AttributeServiceImpl
import com.lorlevik.api.services.blocking.simulate.entities.ConnectService
import com.lorlevik.api.services.blocking.simulate.entities.ConnectServiceImpl
import com.lorlevik.api.services.blocking.simulate.entities.CreditScoreService
import com.lorlevik.api.services.blocking.simulate.entities.CreditScoreServiceImpl
import java.util.function.Consumer

/**
 * The constructor stores the options without doing any work. Children are built only when first
 * requested, so an unused branch costs nothing.
 */
class EntityServiceImpl constructor(private val clientOptions: ClientOptions) : EntityService {

    private val withRawResponse: EntityService.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    /**
     * Once built, the same CreditScoreServiceImpl is returned for the life of this instance. A new
     * instance from withOptions builds its own.
     */
    private val creditScores: CreditScoreService by lazy {
        CreditScoreServiceImpl(clientOptions)
    }

    private val connect: ConnectService by lazy { ConnectServiceImpl(clientOptions) }

    private val attributes: AttributeService by lazy { AttributeServiceImpl(clientOptions) }

    override fun withRawResponse(): EntityService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): EntityService {
        // The modifier runs against a copy. The caller's consumer must finish its edits before
        // build() is called, because later changes to the builder are not seen.
        val builder = clientOptions.toBuilder()
        modifier.accept(builder)
        return EntityServiceImpl(builder.build())
    }

    override fun creditScores(): CreditScoreService = creditScores

    override fun connect(): ConnectService = connect

    override fun attributes(): AttributeService = attributes

    class WithRawResponseImpl constructor(private val clientOptions: ClientOptions) :
        EntityService.WithRawResponse {

        private val creditScores: CreditScoreService.WithRawResponse by lazy {
            CreditScoreServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val connect: ConnectService.WithRawResponse by lazy {
            ConnectServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val attributes: AttributeService.WithRawResponse by lazy {
            AttributeServiceImpl.WithRawResponseImpl(clientOptions)
        }

        /**
         * This returns another raw-response view, not a plain EntityService, so the raw-response
         * calls carry the modified options.
         */
        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): EntityService.WithRawResponse {
            val builder = clientOptions.toBuilder()
            modifier.accept(builder)
            return WithRawResponseImpl(builder.build())
        }

        override fun creditScores(): CreditScoreService.WithRawResponse = creditScores

        override fun connect(): ConnectService.WithRawResponse = connect

        override fun attributes(): AttributeService.WithRawResponse = attributes
    }
}

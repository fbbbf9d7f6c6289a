/*
 * Assembles the simulated-entity async API: child services for credit scores, connect and
 * attributes, plus a raw-response view exposing their raw-response variants, all constructed from
 * one ClientOptions value. Children are built lazily on first access and then cached, so repeated
 * calls return the same object. withOptions leaves this instance untouched and returns a fresh
 * one, whose children are created anew with the adjusted options.
 */
package com.lorlevik.api.services.async.simulate

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.async.simulate.entities.AttributeServiceAsync
import com.lorlevik.api.services.async.simulate.entities.AttributeServiceAsyncImpl
import com.lorlevik.api.services.async.simulate.entities.ConnectServiceAsync
import com.lorlevik.api.services.async.simulate.entities.ConnectServiceAsyncImpl
import com.lorlevik.api.services.async.simulate.entities.CreditScoreServiceAsync
import com.lorlevik.api.services.async.simulate.entities.CreditScoreServiceAsyncImpl
import java.util.function.Consumer

class EntityServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) :
    EntityServiceAsync {

    /**
     * Built only on the first withRawResponse() call, so a service that never asks for raw
     * responses never constructs it.
     */
    private val withRawResponse: EntityServiceAsync.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    private val creditScores: CreditScoreServiceAsync by lazy {
        CreditScoreServiceAsyncImpl(clientOptions)
    }

    private val connect: ConnectServiceAsync by lazy { ConnectServiceAsyncImpl(clientOptions) }

    private val attributes: AttributeServiceAsync by lazy {
        AttributeServiceAsyncImpl(clientOptions)
    }

    override fun withRawResponse(): EntityServiceAsync.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): EntityServiceAsync {
        // For example, a modifier that changes one setting yields a new EntityServiceAsyncImpl
        // whose creditScores() builds a new child with that setting. This instance's
        // creditScores() still returns its earlier child.
        val builder = clientOptions.toBuilder()
        modifier.accept(builder)
        return EntityServiceAsyncImpl(builder.build())
    }

    override fun creditScores(): CreditScoreServiceAsync = creditScores

    override fun connect(): ConnectServiceAsync = connect

    override fun attributes(): AttributeServiceAsync = attributes

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        EntityServiceAsync.WithRawResponse {

        private val creditScores: CreditScoreServiceAsync.WithRawResponse by lazy {
            CreditScoreServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val connect: ConnectServiceAsync.WithRawResponse by lazy {
            ConnectServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val attributes: AttributeServiceAsync.WithRawResponse by lazy {
            AttributeServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): EntityServiceAsync.WithRawResponse {
            // Same pattern as the outer withOptions: the new raw view starts with unset lazy
            // fields, so none of this view's cached children are reused.
            val builder = clientOptions.toBuilder()
            modifier.accept(builder)
            return WithRawResponseImpl(builder.build())
        }

        override fun creditScores(): CreditScoreServiceAsync.WithRawResponse = creditScores

        override fun connect(): ConnectServiceAsync.WithRawResponse = connect

        override fun attributes(): AttributeServiceAsync.WithRawResponse = attributes
    }
}

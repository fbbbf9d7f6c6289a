/*
 * Groups four simulation sub-services (accounts, entities, payments, events) behind one entry
 * point, all built from the same ClientOptions. Each sub-service is created on first access
 * through lazy and then reused for every later call. WithRawResponseImpl mirrors this layout for
 * the raw-response views of the same four sub-services. Neither class is ever changed in place:
 * withOptions copies the options through a builder, applies the modifier, and returns a fresh
 * instance whose sub-services are built again from the new options.
 */
package com.lorlevik.api.services.async

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.async.simulate.AccountServiceAsync
import com.lorlevik.api.services.async.simulate.AccountServiceAsyncImpl
import com.lorlevik.api.services.async.simulate.EntityServiceAsync
import com.lorlevik.api.services.async.simulate.EntityServiceAsyncImpl
import com.lorlevik.api.services.async.simulate.EventServiceAsync
import com.lorlevik.api.services.async.simulate.EventServiceAsyncImpl
import com.lorlevik.api.services.async.simulate.PaymentServiceAsync
import com.lorlevik.api.services.async.simulate.PaymentServiceAsyncImpl
import java.util.function.Consumer

class SimulateServiceAsyncImpl constructor(private val clientOptions: ClientOptions) :
    SimulateServiceAsync {

    /**
     * Built only when withRawResponse() is first called. Kotlin's default lazy is synchronized, so
     * concurrent first calls share one instance.
     */
    private val withRawResponse: SimulateServiceAsync.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    private val accounts: AccountServiceAsync by lazy { AccountServiceAsyncImpl(clientOptions) }

    private val entities: EntityServiceAsync by lazy { EntityServiceAsyncImpl(clientOptions) }

    private val payments: PaymentServiceAsync by lazy { PaymentServiceAsyncImpl(clientOptions) }

    private val events: EventServiceAsync by lazy { EventServiceAsyncImpl(clientOptions) }

    override fun withRawResponse(): SimulateServiceAsync.WithRawResponse = withRawResponse

    /**
     * Sub-services already created on this instance keep the old options. Only the returned
     * instance sees the modified ones.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): SimulateServiceAsync =
        SimulateServiceAsyncImpl(clientOptions.toBuilder().apply { modifier.accept(this) }.build())

    override fun accounts(): AccountServiceAsync = accounts

    override fun entities(): EntityServiceAsync = entities

    override fun payments(): PaymentServiceAsync = payments

    override fun events(): EventServiceAsync = events

    /**
     * Holds its own copy of the options and builds each raw-response sub-view lazily, apart from
     * the outer service's caches.
     */
    class WithRawResponseImpl
    constructor(
        private val clientOptions: ClientOptions,
    ) : SimulateServiceAsync.WithRawResponse {

        private val accounts: AccountServiceAsync.WithRawResponse by lazy {
            com.lorlevik.api.services.async.simulate.AccountServiceAsyncImpl.WithRawResponseImpl(
                clientOptions
            )
        }

        private val entities: EntityServiceAsync.WithRawResponse by lazy {
            com.lorlevik.api.services.async.simulate.EntityServiceAsyncImpl.WithRawResponseImpl(
                clientOptions
            )
        }

        private val payments: PaymentServiceAsync.WithRawResponse by lazy {
            com.lorlevik.api.services.async.simulate.PaymentServiceAsyncImpl.WithRawResponseImpl(
                clientOptions
            )
        }

        private val events: EventServiceAsync.WithRawResponse by lazy {
            com.lorlevik.api.services.async.simulate.EventServiceAsyncImpl.WithRawResponseImpl(
                clientOptions
            )
        }

        // Uses the same copy-then-modify step as the outer withOptions, so this raw view and its
        // cached sub-views stay unchanged.
        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): SimulateServiceAsync.WithRawResponse =
            WithRawResponseImpl(
                clientOptions.toBuilder().apply { modifier.accept(this) }.build()
            )

        override fun accounts(): AccountServiceAsync.WithRawResponse = accounts

        override fun entities(): EntityServiceAsync.WithRawResponse = entities

        override fun payments(): PaymentServiceAsync.WithRawResponse = payments

        override fun events(): EventServiceAsync.WithRawResponse = events
    }
}

/*
 * Groups the simulate subservices for accounts, entities, payments and events, together with a
 * raw-HTTP-response view of the same groups, all built from the one ClientOptions given to the
 * constructor. Each subservice is created on first access through a lazy delegate and then cached,
 * so repeated calls return the same object. withOptions leaves this instance as it is and returns
 * a new impl whose subservices have not yet been created. WithRawResponseImpl repeats this layout
 * with each subservice's raw-response implementation.
 */
package com.lorlevik.api.services.blocking

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.blocking.simulate.AccountService
import com.lorlevik.api.services.blocking.simulate.AccountServiceImpl
import com.lorlevik.api.services.blocking.simulate.EntityService
import com.lorlevik.api.services.blocking.simulate.EntityServiceImpl
import com.lorlevik.api.services.blocking.simulate.EventService
import com.lorlevik.api.services.blocking.simulate.EventServiceImpl
import com.lorlevik.api.services.blocking.simulate.PaymentService
import com.lorlevik.api.services.blocking.simulate.PaymentServiceImpl
import java.util.function.Consumer

class SimulateServiceImpl
internal constructor(
    private val clientOptions: ClientOptions,
) : SimulateService {

    // Kotlin's default lazy is synchronized, so concurrent first calls still build only one view,
    // and that view shares this instance's options.
    private val withRawResponse: SimulateService.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    private val accounts: AccountService by lazy { AccountServiceImpl(clientOptions) }

    private val entities: EntityService by lazy { EntityServiceImpl(clientOptions) }

    private val payments: PaymentService by lazy { PaymentServiceImpl(clientOptions) }

    private val events: EventService by lazy { EventServiceImpl(clientOptions) }

    override fun withRawResponse(): SimulateService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): SimulateService {
        // The modifier works on a builder seeded from the current options. The result goes to a
        // new impl because the val here and the cached subservices keep the old options.
        val clientOptions = clientOptions.toBuilder().apply(modifier::accept).build()
        return SimulateServiceImpl(clientOptions)
    }

    override fun accounts(): AccountService = accounts

    override fun entities(): EntityService = entities

    override fun payments(): PaymentService = payments

    override fun events(): EventService = events

    // Built with the same options as its parent, and its subservice views are lazy and cached just
    // like the parent's.
    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        SimulateService.WithRawResponse {

        private val accounts: AccountService.WithRawResponse by lazy {
            AccountServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val entities: EntityService.WithRawResponse by lazy {
            EntityServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val payments: PaymentService.WithRawResponse by lazy {
            PaymentServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val events: EventService.WithRawResponse by lazy {
            EventServiceImpl.WithRawResponseImpl(clientOptions)
        }

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>,
        ): SimulateService.WithRawResponse {
            // This uses the same copy-and-rebuild step as the parent's withOptions, so the
            // returned view does not share the cached subservices of this one.
            val clientOptions = clientOptions.toBuilder().apply(modifier::accept).build()
            return WithRawResponseImpl(clientOptions)
        }

        override fun accounts(): AccountService.WithRawResponse = accounts

        override fun entities(): EntityService.WithRawResponse = entities

        override fun payments(): PaymentService.WithRawResponse = payments

        override fun events(): EventService.WithRawResponse = events
    }
}

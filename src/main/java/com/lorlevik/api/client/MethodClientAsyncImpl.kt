/*
 * Serves as the asynchronous entry point of the client, handing out one service object per API
 * area, each created on first use from shared options. Construction settles the options once: if
 * the caller set no User-Agent header, a rebuilt copy of the options gets one naming this class
 * and the package version. Every service field of the outer class receives that version. Two other
 * views are also lazy: sync() returns a MethodClient, and withRawResponse() returns a parallel set
 * of raw-response services. withOptions() leaves this instance as it is and builds a fresh client,
 * while close() hands cleanup to the options.
 */
package com.lorlevik.api.client

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.Properties
import com.lorlevik.api.services.async.AccountServiceAsync
import com.lorlevik.api.services.async.AccountServiceAsyncImpl
import com.lorlevik.api.services.async.BinServiceAsync
import com.lorlevik.api.services.async.BinServiceAsyncImpl
import com.lorlevik.api.services.async.CardProductServiceAsync
import com.lorlevik.api.services.async.CardProductServiceAsyncImpl
import com.lorlevik.api.services.async.ConnectionServiceAsync
import com.lorlevik.api.services.async.ConnectionServiceAsyncImpl
import com.lorlevik.api.services.async.ElementServiceAsync
import com.lorlevik.api.services.async.ElementServiceAsyncImpl
import com.lorlevik.api.services.async.EntityServiceAsync
import com.lorlevik.api.services.async.EntityServiceAsyncImpl
import com.lorlevik.api.services.async.EventServiceAsync
import com.lorlevik.api.services.async.EventServiceAsyncImpl
import com.lorlevik.api.services.async.ForwardingRequestServiceAsync
import com.lorlevik.api.services.async.ForwardingRequestServiceAsyncImpl
import com.lorlevik.api.services.async.ManagedAccountServiceAsync
import com.lorlevik.api.services.async.ManagedAccountServiceAsyncImpl
import com.lorlevik.api.services.async.MerchantServiceAsync
import com.lorlevik.api.services.async.MerchantServiceAsyncImpl
import com.lorlevik.api.services.async.PaymentServiceAsync
import com.lorlevik.api.services.async.PaymentServiceAsyncImpl
import com.lorlevik.api.services.async.PingServiceAsync
import com.lorlevik.api.services.async.PingServiceAsyncImpl
import com.lorlevik.api.services.async.ReportServiceAsync
import com.lorlevik.api.services.async.ReportServiceAsyncImpl
import com.lorlevik.api.services.async.RoutingNumberServiceAsync
import com.lorlevik.api.services.async.RoutingNumberServiceAsyncImpl
import com.lorlevik.api.services.async.SecretServiceAsync
import com.lorlevik.api.services.async.SecretServiceAsyncImpl
import com.lorlevik.api.services.async.SimulateServiceAsync
import com.lorlevik.api.services.async.SimulateServiceAsyncImpl
import com.lorlevik.api.services.async.TeamServiceAsync
import com.lorlevik.api.services.async.TeamServiceAsyncImpl
import com.lorlevik.api.services.async.WebhookServiceAsync
import com.lorlevik.api.services.async.WebhookServiceAsyncImpl

import java.util.function.Consumer

/**
 * Keeps the caller's options in clientOptions; the services get clientOptionsWithUserAgent, while
 * the sync client, the raw-response view and withOptions() all start from clientOptions itself.
 */
class MethodClientAsyncImpl(private val clientOptions: ClientOptions) : MethodClientAsync {

    /**
     * Computed eagerly in the constructor, so the header check runs once per client. A User-Agent
     * the caller already set always wins; only when it is missing are new options built with this
     * client's own value.
     */
    private val clientOptionsWithUserAgent =
        if (clientOptions.headers.names().contains("User-Agent")) {
            clientOptions
        } else {
            // The class is not open, so javaClass.simpleName is always MethodClientAsyncImpl, and
            // the value reads "MethodClientAsyncImpl/Java " followed by whatever
            // Properties.getPackageVersion() returns.
            clientOptions
                .toBuilder()
                .putHeader("User-Agent", "${javaClass.simpleName}/Java ${Properties.getPackageVersion()}")
                .build()
        }

    /**
     * Built on the first call to sync() and cached after that. It receives the caller's options as
     * given, not the copy with the header added above, so the User-Agent step in this class does
     * not apply to it.
     */
    private val syncClient: MethodClient by lazy { MethodClientImpl(clientOptions) }

    /**
     * Like syncClient, it is cached after first use and built from clientOptions, so the
     * raw-response services it hands out do not pass through the User-Agent step in this class.
     */
    private val withRawResponseClient: MethodClientAsync.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    /**
     * Each service field below follows one pattern: a Kotlin lazy delegate builds the
     * implementation on the first call to its accessor and returns that same instance afterwards,
     * so API areas never touched are never constructed. In the default synchronized lazy mode,
     * concurrent first calls still yield a single instance. All of them share
     * clientOptionsWithUserAgent.
     */
    private val entityService: EntityServiceAsync by lazy {
        EntityServiceAsyncImpl(clientOptionsWithUserAgent)
    }

    private val accountService: AccountServiceAsync by lazy {
        AccountServiceAsyncImpl(clientOptionsWithUserAgent)
    }

    private val binService: BinServiceAsync by lazy {
        BinServiceAsyncImpl(clientOptionsWithUserAgent)
    }

    private val connectionService: ConnectionServiceAsync by lazy {
        ConnectionServiceAsyncImpl(clientOptionsWithUserAgent)
    }

    private val elementService: ElementServiceAsync by lazy {
        ElementServiceAsyncImpl(clientOptionsWithUserAgent)
    }

    private val managedAccountService: ManagedAccountServiceAsync by lazy {
        ManagedAccountServiceAsyncImpl(clientOptionsWithUserAgent)
    }

    private val merchantService: MerchantServiceAsync by lazy {
        MerchantServiceAsyncImpl(clientOptionsWithUserAgent)
    }

    private val paymentService: PaymentServiceAsync by lazy {
        PaymentServiceAsyncImpl(clientOptionsWithUserAgent)
    }

    private val reportService: ReportServiceAsync by lazy {
        ReportServiceAsyncImpl(clientOptionsWithUserAgent)
    }

    private val routingNumberService: RoutingNumberServiceAsync by lazy {
        RoutingNumberServiceAsyncImpl(clientOptionsWithUserAgent)
    }

    private val simulateService: SimulateServiceAsync by lazy {
        SimulateServiceAsyncImpl(clientOptionsWithUserAgent)
    }

    private val teamService: TeamServiceAsync by lazy {
        TeamServiceAsyncImpl(clientOptionsWithUserAgent)
    }

    private val webhookService: WebhookServiceAsync by lazy {
        WebhookServiceAsyncImpl(clientOptionsWithUserAgent)
    }

    private val eventService: EventServiceAsync by lazy {
        EventServiceAsyncImpl(clientOptionsWithUserAgent)
    }

    private val forwardingRequestService: ForwardingRequestServiceAsync by lazy {
        ForwardingRequestServiceAsyncImpl(clientOptionsWithUserAgent)
    }

    private val secretService: SecretServiceAsync by lazy {
        SecretServiceAsyncImpl(clientOptionsWithUserAgent)
    }

    private val cardProductService: CardProductServiceAsync by lazy {
        CardProductServiceAsyncImpl(clientOptionsWithUserAgent)
    }

    private val pingService: PingServiceAsync by lazy { PingServiceAsyncImpl(clientOptionsWithUserAgent) }

    /**
     * Returns the same cached client on every call; it and this async client are built from the
     * same clientOptions reference.
     */
    override fun sync(): MethodClient = syncClient

    override fun withRawResponse(): MethodClientAsync.WithRawResponse = withRawResponseClient

    /**
     * Starts from clientOptions rather than clientOptionsWithUserAgent, so the new client runs its
     * own User-Agent check: a header that the modifier sets is kept, and otherwise one is added
     * again.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): MethodClientAsync {
        val builder = clientOptions.toBuilder()
        // The modifier edits the builder in place; any exception it throws propagates before a
        // client is built.
        modifier.accept(builder)
        // The result is a separate client with its own lazy services and caches; this instance and
        // any services it already created keep the options they were built with.
        return MethodClientAsyncImpl(builder.build())
    }

    /**
     * Every accessor below returns its lazy field, so the first call constructs the service and
     * every later call returns that same object.
     */
    override fun entities(): EntityServiceAsync = entityService

    override fun accounts(): AccountServiceAsync = accountService

    override fun bins(): BinServiceAsync = binService

    override fun connections(): ConnectionServiceAsync = connectionService

    override fun elements(): ElementServiceAsync = elementService

    override fun managedAccounts(): ManagedAccountServiceAsync = managedAccountService

    override fun merchants(): MerchantServiceAsync = merchantService

    override fun payments(): PaymentServiceAsync = paymentService

    override fun reports(): ReportServiceAsync = reportService

    override fun routingNumbers(): RoutingNumberServiceAsync = routingNumberService

    override fun simulate(): SimulateServiceAsync = simulateService

    override fun teams(): TeamServiceAsync = teamService

    override fun webhooks(): WebhookServiceAsync = webhookService

    override fun events(): EventServiceAsync = eventService

    override fun forwardingRequests(): ForwardingRequestServiceAsync = forwardingRequestService

    override fun secrets(): SecretServiceAsync = secretService

    override fun cardProducts(): CardProductServiceAsync = cardProductService

    override fun ping(): PingServiceAsync = pingService

    /**
     * Delegates cleanup to the options this client was constructed with. Nothing else in this
     * class is closed, and services not yet created are not built by this call. A client returned
     * by withOptions() holds options from its own build() and is not closed here.
     */
    override fun close() = clientOptions.close()

    /**
     * Mirrors the outer class for raw-response services: the same API areas, each created lazily
     * on first access and then cached. Every one is built from the clientOptions handed in, with
     * no User-Agent step in this class.
     */
    class WithRawResponseImpl(private val clientOptions: ClientOptions) :
        MethodClientAsync.WithRawResponse {

        private val entityService: EntityServiceAsync.WithRawResponse by lazy {
            EntityServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val accountService: AccountServiceAsync.WithRawResponse by lazy {
            AccountServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val binService: BinServiceAsync.WithRawResponse by lazy {
            BinServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val connectionService: ConnectionServiceAsync.WithRawResponse by lazy {
            ConnectionServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val elementService: ElementServiceAsync.WithRawResponse by lazy {
            ElementServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val managedAccountService: ManagedAccountServiceAsync.WithRawResponse by lazy {
            ManagedAccountServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val merchantService: MerchantServiceAsync.WithRawResponse by lazy {
            MerchantServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val paymentService: PaymentServiceAsync.WithRawResponse by lazy {
            PaymentServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val reportService: ReportServiceAsync.WithRawResponse by lazy {
            ReportServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val routingNumberService: RoutingNumberServiceAsync.WithRawResponse by lazy {
            RoutingNumberServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val simulateService: SimulateServiceAsync.WithRawResponse by lazy {
            SimulateServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val teamService: TeamServiceAsync.WithRawResponse by lazy {
            TeamServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val webhookService: WebhookServiceAsync.WithRawResponse by lazy {
            WebhookServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val eventService: EventServiceAsync.WithRawResponse by lazy {
            EventServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val forwardingRequestService: ForwardingRequestServiceAsync.WithRawResponse by lazy {
            ForwardingRequestServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val secretService: SecretServiceAsync.WithRawResponse by lazy {
            SecretServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val cardProductService: CardProductServiceAsync.WithRawResponse by lazy {
            CardProductServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val pingService: PingServiceAsync.WithRawResponse by lazy {
            PingServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        // Like the outer withOptions, it returns a new raw-response view built from modified
        // options while this one keeps its own. Nothing cached here carries over, so each service
        // in the new view is built lazily again on first use.
        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): MethodClientAsync.WithRawResponse {
            val builder = clientOptions.toBuilder()
            modifier.accept(builder)
            return WithRawResponseImpl(builder.build())
        }

        // As in the outer class, each accessor returns its cached lazy field, creating it only on
        // the first call.
        override fun entities(): EntityServiceAsync.WithRawResponse = entityService

        override fun accounts(): AccountServiceAsync.WithRawResponse = accountService

        override fun bins(): BinServiceAsync.WithRawResponse = binService

        override fun connections(): ConnectionServiceAsync.WithRawResponse = connectionService

        override fun elements(): ElementServiceAsync.WithRawResponse = elementService

        override fun managedAccounts(): ManagedAccountServiceAsync.WithRawResponse =
            managedAccountService

        override fun merchants(): MerchantServiceAsync.WithRawResponse = merchantService

        override fun payments(): PaymentServiceAsync.WithRawResponse = paymentService

        override fun reports(): ReportServiceAsync.WithRawResponse = reportService

        override fun routingNumbers(): RoutingNumberServiceAsync.WithRawResponse =
            routingNumberService

        override fun simulate(): SimulateServiceAsync.WithRawResponse = simulateService

        override fun teams(): TeamServiceAsync.WithRawResponse = teamService

        override fun webhooks(): WebhookServiceAsync.WithRawResponse = webhookService

        override fun events(): EventServiceAsync.WithRawResponse = eventService

        override fun forwardingRequests(): ForwardingRequestServiceAsync.WithRawResponse =
            forwardingRequestService

        override fun secrets(): SecretServiceAsync.WithRawResponse = secretService

        override fun cardProducts(): CardProductServiceAsync.WithRawResponse = cardProductService

        override fun ping(): PingServiceAsync.WithRawResponse = pingService
    }
}

/*
 * Implements the blocking client on top of one ClientOptions value. On construction it derives a
 * second options value that carries a User-Agent header. Every resource service it hands out is
 * built from that second value the first time its accessor is called, then reused. The async
 * client and the raw-response view are also built on first use, but from the options as given.
 * withOptions never changes this object: it applies the caller's edits to a builder seeded from
 * the current options and constructs a fresh MethodClientImpl, which runs the same User-Agent step
 * again.
 */
package com.lorlevik.api.client

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.Properties
import com.lorlevik.api.services.blocking.AccountService
import com.lorlevik.api.services.blocking.AccountServiceImpl
import com.lorlevik.api.services.blocking.BinService
import com.lorlevik.api.services.blocking.BinServiceImpl
import com.lorlevik.api.services.blocking.CardProductService
import com.lorlevik.api.services.blocking.CardProductServiceImpl
import com.lorlevik.api.services.blocking.ConnectionService
import com.lorlevik.api.services.blocking.ConnectionServiceImpl
import com.lorlevik.api.services.blocking.ElementService
import com.lorlevik.api.services.blocking.ElementServiceImpl
import com.lorlevik.api.services.blocking.EntityService
import com.lorlevik.api.services.blocking.EntityServiceImpl
import com.lorlevik.api.services.blocking.EventService
import com.lorlevik.api.services.blocking.EventServiceImpl
import com.lorlevik.api.services.blocking.ForwardingRequestService
import com.lorlevik.api.services.blocking.ForwardingRequestServiceImpl
import com.lorlevik.api.services.blocking.ManagedAccountService
import com.lorlevik.api.services.blocking.ManagedAccountServiceImpl
import com.lorlevik.api.services.blocking.MerchantService
import com.lorlevik.api.services.blocking.MerchantServiceImpl
import com.lorlevik.api.services.blocking.PaymentService
import com.lorlevik.api.services.blocking.PaymentServiceImpl
import com.lorlevik.api.services.blocking.PingService
import com.lorlevik.api.services.blocking.PingServiceImpl
import com.lorlevik.api.services.blocking.ReportService
import com.lorlevik.api.services.blocking.ReportServiceImpl
import com.lorlevik.api.services.blocking.RoutingNumberService
import com.lorlevik.api.services.blocking.RoutingNumberServiceImpl
import com.lorlevik.api.services.blocking.SecretService
import com.lorlevik.api.services.blocking.SecretServiceImpl
import com.lorlevik.api.services.blocking.SimulateService
import com.lorlevik.api.services.blocking.SimulateServiceImpl
import com.lorlevik.api.services.blocking.TeamService
import com.lorlevik.api.services.blocking.TeamServiceImpl
import com.lorlevik.api.services.blocking.WebhookService
import com.lorlevik.api.services.blocking.WebhookServiceImpl

import java.util.function.Consumer

/**
 * Keeps the options it was given for withOptions, the lazy views and close; they are never
 * reassigned.
 */
class MethodClientImpl(private val clientOptions: ClientOptions) : MethodClient {

    /**
     * Adds a User-Agent only when the caller set none. The value is the class's simple name,
     * always MethodClientImpl here since the class is final, followed by /Java and the package
     * version from Properties.
     */
    private val clientOptionsWithUserAgent =
        if (clientOptions.headers.names().contains("User-Agent")) {
            // A header named User-Agent set through putHeader is kept as is and never overwritten
            // or duplicated.
            clientOptions
        } else {
            // Builds a new ClientOptions through toBuilder; the clientOptions field keeps
            // referring to the value passed in.
            clientOptions
                .toBuilder()
                .putHeader("User-Agent", "${javaClass.simpleName}/Java ${Properties.getPackageVersion()}")
                .build()
        }

    /**
     * Built on the first async() call and returned on every later one. Kotlin's default lazy is
     * synchronized, so threads racing on that first call still share one instance. It receives
     * clientOptions, not the User-Agent variant.
     */
    private val async: MethodClientAsync by lazy { MethodClientAsyncImpl(clientOptions) }

    /**
     * The raw view follows the same lazy pattern and is also handed clientOptions as passed to the
     * constructor.
     */
    private val withRawResponseClient: MethodClient.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    /**
     * Every resource service below follows one rule: it is created on its accessor's first call
     * with clientOptionsWithUserAgent, cached by the delegate, and never recreated for this
     * client.
     */
    private val entityService: EntityService by lazy {
        EntityServiceImpl(clientOptionsWithUserAgent)
    }

    private val accountService: AccountService by lazy {
        AccountServiceImpl(clientOptionsWithUserAgent)
    }

    private val binService: BinService by lazy {
        BinServiceImpl(clientOptionsWithUserAgent)
    }

    private val connectionService: ConnectionService by lazy {
        ConnectionServiceImpl(clientOptionsWithUserAgent)
    }

    private val elementService: ElementService by lazy {
        ElementServiceImpl(clientOptionsWithUserAgent)
    }

    private val managedAccountService: ManagedAccountService by lazy {
        ManagedAccountServiceImpl(clientOptionsWithUserAgent)
    }

    private val merchantService: MerchantService by lazy {
        MerchantServiceImpl(clientOptionsWithUserAgent)
    }

    private val paymentService: PaymentService by lazy {
        PaymentServiceImpl(clientOptionsWithUserAgent)
    }

    private val reportService: ReportService by lazy {
        ReportServiceImpl(clientOptionsWithUserAgent)
    }

    private val routingNumberService: RoutingNumberService by lazy {
        RoutingNumberServiceImpl(clientOptionsWithUserAgent)
    }

    private val simulateService: SimulateService by lazy {
        SimulateServiceImpl(clientOptionsWithUserAgent)
    }

    private val teamService: TeamService by lazy {
        TeamServiceImpl(clientOptionsWithUserAgent)
    }

    private val webhookService: WebhookService by lazy {
        WebhookServiceImpl(clientOptionsWithUserAgent)
    }

    private val eventService: EventService by lazy {
        EventServiceImpl(clientOptionsWithUserAgent)
    }

    private val forwardingRequestService: ForwardingRequestService by lazy {
        ForwardingRequestServiceImpl(clientOptionsWithUserAgent)
    }

    private val secretService: SecretService by lazy {
        SecretServiceImpl(clientOptionsWithUserAgent)
    }

    private val cardProductService: CardProductService by lazy {
        CardProductServiceImpl(clientOptionsWithUserAgent)
    }

    private val pingService: PingService by lazy { PingServiceImpl(clientOptionsWithUserAgent) }

    /**
     * Repeated calls return the same async client object.
     */
    override fun async(): MethodClientAsync = async

    override fun withRawResponse(): MethodClient.WithRawResponse = withRawResponseClient

    /**
     * Starts from clientOptions rather than clientOptionsWithUserAgent, so the copy's own
     * constructor recomputes the header. A User-Agent put by the modifier therefore survives.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): MethodClient {
        val builder = clientOptions.toBuilder()
        // The modifier edits a builder that already holds every current value, so it only needs to
        // set what should change. The builder keeps this client's HttpClient unless the modifier
        // replaces it.
        modifier.accept(builder)
        // build() checks again that httpClient and baseUrl are set, and trims trailing slashes
        // from the base URL, before the new client is made.
        return MethodClientImpl(builder.build())
    }

    /**
     * Every accessor from here on returns the cached service, so earlier holders of a service and
     * later callers see the same object.
     */
    override fun entities(): EntityService = entityService

    override fun accounts(): AccountService = accountService

    override fun bins(): BinService = binService

    override fun connections(): ConnectionService = connectionService

    override fun elements(): ElementService = elementService

    override fun managedAccounts(): ManagedAccountService = managedAccountService

    override fun merchants(): MerchantService = merchantService

    override fun payments(): PaymentService = paymentService

    override fun reports(): ReportService = reportService

    override fun routingNumbers(): RoutingNumberService = routingNumberService

    override fun simulate(): SimulateService = simulateService

    override fun teams(): TeamService = teamService

    override fun webhooks(): WebhookService = webhookService

    override fun events(): EventService = eventService

    override fun forwardingRequests(): ForwardingRequestService = forwardingRequestService

    override fun secrets(): SecretService = secretService

    override fun cardProducts(): CardProductService = cardProductService

    override fun ping(): PingService = pingService

    /**
     * Delegates to ClientOptions.close, which closes the HttpClient. The async view, any
     * withOptions copy that kept the same HttpClient, and the cached services all share that
     * HttpClient and are affected too.
     */
    override fun close() = clientOptions.close()

    /**
     * The raw-response view of the blocking client. Unlike the outer class, it passes its options
     * to each service unchanged and adds no header of its own.
     */
    class WithRawResponseImpl(private val clientOptions: ClientOptions) :
        MethodClient.WithRawResponse {

        // Raw services follow the same lazy, one-instance-per-view rule as the outer class.
        private val entityService: EntityService.WithRawResponse by lazy {
            EntityServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val accountService: AccountService.WithRawResponse by lazy {
            AccountServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val binService: BinService.WithRawResponse by lazy {
            BinServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val connectionService: ConnectionService.WithRawResponse by lazy {
            ConnectionServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val elementService: ElementService.WithRawResponse by lazy {
            ElementServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val managedAccountService: ManagedAccountService.WithRawResponse by lazy {
            ManagedAccountServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val merchantService: MerchantService.WithRawResponse by lazy {
            MerchantServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val paymentService: PaymentService.WithRawResponse by lazy {
            PaymentServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val reportService: ReportService.WithRawResponse by lazy {
            ReportServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val routingNumberService: RoutingNumberService.WithRawResponse by lazy {
            RoutingNumberServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val simulateService: SimulateService.WithRawResponse by lazy {
            SimulateServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val teamService: TeamService.WithRawResponse by lazy {
            TeamServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val webhookService: WebhookService.WithRawResponse by lazy {
            WebhookServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val eventService: EventService.WithRawResponse by lazy {
            EventServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val forwardingRequestService: ForwardingRequestService.WithRawResponse by lazy {
            ForwardingRequestServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val secretService: SecretService.WithRawResponse by lazy {
            SecretServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val cardProductService: CardProductService.WithRawResponse by lazy {
            CardProductServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val pingService: PingService.WithRawResponse by lazy {
            PingServiceImpl.WithRawResponseImpl(clientOptions)
        }

        // Mirrors the outer withOptions but returns a new raw view, so chained calls stay in raw
        // mode. This view is left unchanged.
        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): MethodClient.WithRawResponse {
            val builder = clientOptions.toBuilder()
            modifier.accept(builder)
            return WithRawResponseImpl(builder.build())
        }

        // Accessors return the cached raw service for this view.
        override fun entities(): EntityService.WithRawResponse = entityService

        override fun accounts(): AccountService.WithRawResponse = accountService

        override fun bins(): BinService.WithRawResponse = binService

        override fun connections(): ConnectionService.WithRawResponse = connectionService

        override fun elements(): ElementService.WithRawResponse = elementService

        override fun managedAccounts(): ManagedAccountService.WithRawResponse =
            managedAccountService

        override fun merchants(): MerchantService.WithRawResponse = merchantService

        override fun payments(): PaymentService.WithRawResponse = paymentService

        override fun reports(): ReportService.WithRawResponse = reportService

        override fun routingNumbers(): RoutingNumberService.WithRawResponse =
            routingNumberService

        override fun simulate(): SimulateService.WithRawResponse = simulateService

        override fun teams(): TeamService.WithRawResponse = teamService

        override fun webhooks(): WebhookService.WithRawResponse = webhookService

        override fun events(): EventService.WithRawResponse = eventService

        override fun forwardingRequests(): ForwardingRequestService.WithRawResponse =
            forwardingRequestService

        override fun secrets(): SecretService.WithRawResponse = secretService

        override fun cardProducts(): CardProductService.WithRawResponse = cardProductService

        override fun ping(): PingService.WithRawResponse = pingService
    }
}

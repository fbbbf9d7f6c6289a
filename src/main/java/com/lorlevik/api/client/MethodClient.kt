/*
 * Declares the entry point for blocking API calls. Each accessor hands back the service for one
 * resource, and in MethodClientImpl that service is built on first use and reused after that.
 * async() and withRawResponse() give other views over the same options. withOptions yields a
 * separate client and leaves this one as it was. close() ends the HTTP client that those views and
 * copies share, unless withOptions supplied a different one, so call it once, after all work on
 * any of them is done.
 */
package com.lorlevik.api.client

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.blocking.AccountService
import com.lorlevik.api.services.blocking.BinService
import com.lorlevik.api.services.blocking.CardProductService
import com.lorlevik.api.services.blocking.ConnectionService
import com.lorlevik.api.services.blocking.ElementService
import com.lorlevik.api.services.blocking.EntityService
import com.lorlevik.api.services.blocking.EventService
import com.lorlevik.api.services.blocking.ForwardingRequestService
import com.lorlevik.api.services.blocking.ManagedAccountService
import com.lorlevik.api.services.blocking.MerchantService
import com.lorlevik.api.services.blocking.PaymentService
import com.lorlevik.api.services.blocking.PingService
import com.lorlevik.api.services.blocking.ReportService
import com.lorlevik.api.services.blocking.RoutingNumberService
import com.lorlevik.api.services.blocking.SecretService
import com.lorlevik.api.services.blocking.SimulateService
import com.lorlevik.api.services.blocking.TeamService
import com.lorlevik.api.services.blocking.WebhookService
import java.util.function.Consumer

/** The Method API client whose calls block until each answer arrives; close it to release its connections. */
interface MethodClient {

    /** The same client, returning futures. */
    fun async(): MethodClientAsync

    /** A view of this client whose methods return the raw HTTP responses. */
    fun withRawResponse(): WithRawResponse

    /** A copy of this client with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): MethodClient

    /**
     * The example calls create on this service with an Individual body and reads the new entity
     * from data().
     */
    fun entities(): EntityService

    fun accounts(): AccountService

    fun bins(): BinService

    fun connections(): ConnectionService

    fun elements(): ElementService

    fun managedAccounts(): ManagedAccountService

    fun merchants(): MerchantService

    /**
     * The example creates a payment here, lists all payments, and retrieves one by the id it read
     * from the create reply.
     */
    fun payments(): PaymentService

    fun reports(): ReportService

    fun routingNumbers(): RoutingNumberService

    fun simulate(): SimulateService

    fun teams(): TeamService

    fun webhooks(): WebhookService

    fun events(): EventService

    fun forwardingRequests(): ForwardingRequestService

    fun secrets(): SecretService

    fun cardProducts(): CardProductService

    fun ping(): PingService

    /** Releases the HTTP client's connections and threads. */
    fun close()

    /** A view of [MethodClient] whose methods return the raw HTTP responses. */
    interface WithRawResponse {

        // Stays in raw mode: the copy it returns is another raw view, not a MethodClient.
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): MethodClient.WithRawResponse

        // Each raw accessor mirrors the same-named accessor above and returns that service's
        // WithRawResponse type.
        fun entities(): EntityService.WithRawResponse

        fun accounts(): AccountService.WithRawResponse

        fun bins(): BinService.WithRawResponse

        fun connections(): ConnectionService.WithRawResponse

        fun elements(): ElementService.WithRawResponse

        fun managedAccounts(): ManagedAccountService.WithRawResponse

        fun merchants(): MerchantService.WithRawResponse

        fun payments(): PaymentService.WithRawResponse

        fun reports(): ReportService.WithRawResponse

        fun routingNumbers(): RoutingNumberService.WithRawResponse

        fun simulate(): SimulateService.WithRawResponse

        fun teams(): TeamService.WithRawResponse

        fun webhooks(): WebhookService.WithRawResponse

        fun events(): EventService.WithRawResponse

        fun forwardingRequests(): ForwardingRequestService.WithRawResponse

        fun secrets(): SecretService.WithRawResponse

        fun cardProducts(): CardProductService.WithRawResponse

        fun ping(): PingService.WithRawResponse
    }
}

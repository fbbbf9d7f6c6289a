/*
 * Declares the future-returning counterpart of MethodClient, with one accessor per resource under
 * the same names and in the same order. Each accessor yields the Async form of that resource's
 * service. A blocking MethodClientImpl builds one instance of this interface lazily through
 * async(), from that client's options. withOptions returns a new async client rather than changing
 * this one. The nested raw view mirrors the accessors, using each service's WithRawResponse type.
 */
package com.lorlevik.api.client

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.services.async.AccountServiceAsync
import com.lorlevik.api.services.async.BinServiceAsync
import com.lorlevik.api.services.async.CardProductServiceAsync
import com.lorlevik.api.services.async.ConnectionServiceAsync
import com.lorlevik.api.services.async.ElementServiceAsync
import com.lorlevik.api.services.async.EntityServiceAsync
import com.lorlevik.api.services.async.EventServiceAsync
import com.lorlevik.api.services.async.ForwardingRequestServiceAsync
import com.lorlevik.api.services.async.ManagedAccountServiceAsync
import com.lorlevik.api.services.async.MerchantServiceAsync
import com.lorlevik.api.services.async.PaymentServiceAsync
import com.lorlevik.api.services.async.PingServiceAsync
import com.lorlevik.api.services.async.ReportServiceAsync
import com.lorlevik.api.services.async.RoutingNumberServiceAsync
import com.lorlevik.api.services.async.SecretServiceAsync
import com.lorlevik.api.services.async.SimulateServiceAsync
import com.lorlevik.api.services.async.TeamServiceAsync
import com.lorlevik.api.services.async.WebhookServiceAsync
import java.util.function.Consumer

/** The Method API client whose calls return futures; close it to release its connections. */
interface MethodClientAsync {

    /** The same client, blocking. */
    fun sync(): MethodClient

    /** A view of this client whose methods return the raw HTTP responses. */
    fun withRawResponse(): WithRawResponse

    /** A copy of this client with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): MethodClientAsync

    /**
     * Each accessor matches the same-named one on MethodClient. Code can therefore move between
     * blocking and async by swapping the client and waiting on the returned futures.
     */
    fun entities(): EntityServiceAsync

    fun accounts(): AccountServiceAsync

    fun bins(): BinServiceAsync

    fun connections(): ConnectionServiceAsync

    fun elements(): ElementServiceAsync

    fun managedAccounts(): ManagedAccountServiceAsync

    fun merchants(): MerchantServiceAsync

    /**
     * The async form of the service the example uses to create, list and retrieve payments.
     */
    fun payments(): PaymentServiceAsync

    fun reports(): ReportServiceAsync

    fun routingNumbers(): RoutingNumberServiceAsync

    fun simulate(): SimulateServiceAsync

    fun teams(): TeamServiceAsync

    fun webhooks(): WebhookServiceAsync

    fun events(): EventServiceAsync

    fun forwardingRequests(): ForwardingRequestServiceAsync

    fun secrets(): SecretServiceAsync

    fun cardProducts(): CardProductServiceAsync

    fun ping(): PingServiceAsync

    /** Releases the HTTP client's connections and threads. */
    fun close()

    /** A view of [MethodClientAsync] whose methods return the raw HTTP responses. */
    interface WithRawResponse {

        // Returns another raw async view with the modified options, so the caller stays in both
        // raw and async mode.
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): MethodClientAsync.WithRawResponse

        // Raw accessors follow the same order as the accessors above, and each returns the
        // service's nested WithRawResponse type.
        fun entities(): EntityServiceAsync.WithRawResponse

        fun accounts(): AccountServiceAsync.WithRawResponse

        fun bins(): BinServiceAsync.WithRawResponse

        fun connections(): ConnectionServiceAsync.WithRawResponse

        fun elements(): ElementServiceAsync.WithRawResponse

        fun managedAccounts(): ManagedAccountServiceAsync.WithRawResponse

        fun merchants(): MerchantServiceAsync.WithRawResponse

        fun payments(): PaymentServiceAsync.WithRawResponse

        fun reports(): ReportServiceAsync.WithRawResponse

        fun routingNumbers(): RoutingNumberServiceAsync.WithRawResponse

        fun simulate(): SimulateServiceAsync.WithRawResponse

        fun teams(): TeamServiceAsync.WithRawResponse

        fun webhooks(): WebhookServiceAsync.WithRawResponse

        fun events(): EventServiceAsync.WithRawResponse

        fun forwardingRequests(): ForwardingRequestServiceAsync.WithRawResponse

        fun secrets(): SecretServiceAsync.WithRawResponse

        fun cardProducts(): CardProductServiceAsync.WithRawResponse

        fun ping(): PingServiceAsync.WithRawResponse
    }
}

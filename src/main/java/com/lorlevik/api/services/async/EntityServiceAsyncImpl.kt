/*
 * Implements the entity API by building HTTP requests, sending them through the client's HTTP
 * client and decoding the JSON replies. The outer class holds no request logic: each operation
 * calls the matching WithRawResponseImpl method and parses the HttpResponseFor that it yields.
 * Nested services are created lazily from the same ClientOptions. Each raw method sets the method
 * and path, prepares the request asynchronously with the params, merges per-call RequestOptions
 * with defaults from ClientOptions, executes it, applies the error handler, and wraps decoding and
 * optional validation in a parseable response. withOptions on either level returns a new instance.
 */
package com.lorlevik.api.services.async

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.checkRequired
import com.lorlevik.api.core.handlers.errorBodyHandler
import com.lorlevik.api.core.handlers.errorHandler
import com.lorlevik.api.core.handlers.jsonHandler
import com.lorlevik.api.core.http.HttpMethod
import com.lorlevik.api.core.http.HttpRequest
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.core.http.HttpResponse.Handler
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.core.http.json
import com.lorlevik.api.core.http.parseable
import com.lorlevik.api.core.prepareAsync
import com.lorlevik.api.models.entities.EntityCreateParams
import com.lorlevik.api.models.entities.EntityCreateResponse
import com.lorlevik.api.models.entities.EntityListParams
import com.lorlevik.api.models.entities.EntityListResponse
import com.lorlevik.api.models.entities.EntityRetrieveParams
import com.lorlevik.api.models.entities.EntityRetrieveResponse
import com.lorlevik.api.models.entities.EntityUpdateParams
import com.lorlevik.api.models.entities.EntityUpdateResponse
import com.lorlevik.api.services.async.entities.AttributeServiceAsync
import com.lorlevik.api.services.async.entities.AttributeServiceAsyncImpl
import com.lorlevik.api.services.async.entities.AuthSessionServiceAsync
import com.lorlevik.api.services.async.entities.AuthSessionServiceAsyncImpl
import com.lorlevik.api.services.async.entities.ConnectServiceAsync
import com.lorlevik.api.services.async.entities.ConnectServiceAsyncImpl
import com.lorlevik.api.services.async.entities.ConsentServiceAsync
import com.lorlevik.api.services.async.entities.ConsentServiceAsyncImpl
import com.lorlevik.api.services.async.entities.CreditScoreServiceAsync
import com.lorlevik.api.services.async.entities.CreditScoreServiceAsyncImpl
import com.lorlevik.api.services.async.entities.IdentityServiceAsync
import com.lorlevik.api.services.async.entities.IdentityServiceAsyncImpl
import com.lorlevik.api.services.async.entities.ManualAuthSessionServiceAsync
import com.lorlevik.api.services.async.entities.ManualAuthSessionServiceAsyncImpl
import com.lorlevik.api.services.async.entities.ManualConnectServiceAsync
import com.lorlevik.api.services.async.entities.ManualConnectServiceAsyncImpl
import com.lorlevik.api.services.async.entities.ProductServiceAsync
import com.lorlevik.api.services.async.entities.ProductServiceAsyncImpl
import com.lorlevik.api.services.async.entities.RefreshCapabilityServiceAsync
import com.lorlevik.api.services.async.entities.RefreshCapabilityServiceAsyncImpl
import com.lorlevik.api.services.async.entities.SensitiveServiceAsync
import com.lorlevik.api.services.async.entities.SensitiveServiceAsyncImpl
import com.lorlevik.api.services.async.entities.SubscriptionServiceAsync
import com.lorlevik.api.services.async.entities.SubscriptionServiceAsyncImpl
import com.lorlevik.api.services.async.entities.VehicleServiceAsync
import com.lorlevik.api.services.async.entities.VehicleServiceAsyncImpl
import com.lorlevik.api.services.async.entities.VerificationSessionServiceAsync
import com.lorlevik.api.services.async.entities.VerificationSessionServiceAsyncImpl
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer
import kotlin.jvm.optionals.getOrNull

/**
 * Entry point to the entity operations. Every nested and raw-response service below derives from
 * the single ClientOptions passed to this internal constructor.
 */
class EntityServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : EntityServiceAsync {

    /**
     * Raw-response view, built once on first use. Every parsed operation below goes through it, so
     * its handlers and options decide how this class talks to the server.
     */
    private val withRawResponse: EntityServiceAsync.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    /**
     * This and the following nested services are each created on first access from clientOptions
     * and then cached. Lazy delegates use synchronized initialization by default, so concurrent
     * first calls still share one instance.
     */
    private val attributes: AttributeServiceAsync by lazy { AttributeServiceAsyncImpl(clientOptions) }

    private val authSession: AuthSessionServiceAsync by lazy { AuthSessionServiceAsyncImpl(clientOptions) }

    private val manualAuthSession: ManualAuthSessionServiceAsync by lazy { ManualAuthSessionServiceAsyncImpl(clientOptions) }

    private val creditScores: CreditScoreServiceAsync by lazy { CreditScoreServiceAsyncImpl(clientOptions) }

    private val sensitive: SensitiveServiceAsync by lazy { SensitiveServiceAsyncImpl(clientOptions) }

    private val consent: ConsentServiceAsync by lazy { ConsentServiceAsyncImpl(clientOptions) }

    private val vehicles: VehicleServiceAsync by lazy { VehicleServiceAsyncImpl(clientOptions) }

    private val products: ProductServiceAsync by lazy { ProductServiceAsyncImpl(clientOptions) }

    private val subscriptions: SubscriptionServiceAsync by lazy { SubscriptionServiceAsyncImpl(clientOptions) }

    private val connect: ConnectServiceAsync by lazy { ConnectServiceAsyncImpl(clientOptions) }

    private val manualConnect: ManualConnectServiceAsync by lazy { ManualConnectServiceAsyncImpl(clientOptions) }

    private val identities: IdentityServiceAsync by lazy { IdentityServiceAsyncImpl(clientOptions) }

    private val verificationSessions: VerificationSessionServiceAsync by lazy { VerificationSessionServiceAsyncImpl(clientOptions) }

    private val refreshCapabilities: RefreshCapabilityServiceAsync by lazy { RefreshCapabilityServiceAsyncImpl(clientOptions) }

    /**
     * Returns the cached raw view. The parsed methods call this too, so they use the same handlers
     * as callers who use the raw view directly.
     */
    override fun withRawResponse(): EntityServiceAsync.WithRawResponse = withRawResponse

    /**
     * Applies the modifier to clientOptions.toBuilder(), builds new options and wraps them in a
     * new EntityServiceAsyncImpl. This instance and any sub-services it has already created keep
     * their own clientOptions reference.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): EntityServiceAsync =
        EntityServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    /**
     * These accessors return the lazy fields, so the first call triggers construction and later
     * calls just read the cached value.
     */
    override fun attributes(): AttributeServiceAsync = attributes

    override fun authSession(): AuthSessionServiceAsync = authSession

    override fun manualAuthSession(): ManualAuthSessionServiceAsync = manualAuthSession

    override fun creditScores(): CreditScoreServiceAsync = creditScores

    override fun sensitive(): SensitiveServiceAsync = sensitive

    override fun consent(): ConsentServiceAsync = consent

    override fun vehicles(): VehicleServiceAsync = vehicles

    override fun products(): ProductServiceAsync = products

    override fun subscriptions(): SubscriptionServiceAsync = subscriptions

    override fun connect(): ConnectServiceAsync = connect

    override fun manualConnect(): ManualConnectServiceAsync = manualConnect

    override fun identities(): IdentityServiceAsync = identities

    override fun verificationSessions(): VerificationSessionServiceAsync = verificationSessions

    override fun refreshCapabilities(): RefreshCapabilityServiceAsync = refreshCapabilities

    /**
     * Sends the request through the raw view, then parse() turns the HttpResponseFor into the
     * model. Any exception thrown while parsing completes the returned future exceptionally.
     */
    override fun create(params: EntityCreateParams, requestOptions: RequestOptions): CompletableFuture<EntityCreateResponse> =
        // post /entities
        withRawResponse().create(params, requestOptions).thenApply { it.parse() }

    /**
     * Same shape as create. The raw retrieve checks entId before any future exists, so a params
     * object without entId fails during this call.
     */
    override fun retrieve(params: EntityRetrieveParams, requestOptions: RequestOptions): CompletableFuture<EntityRetrieveResponse> =
        // get /entities/{entId}
        withRawResponse().retrieve(params, requestOptions).thenApply { it.parse() }

    /**
     * Delegates to the raw update, which sends a PUT with both the entId path segment and a JSON
     * body, and then parses the result.
     */
    override fun update(params: EntityUpdateParams, requestOptions: RequestOptions): CompletableFuture<EntityUpdateResponse> =
        // put /entities/{entId}
        withRawResponse().update(params, requestOptions).thenApply { it.parse() }

    /**
     * Delegates to the raw list. list has no required field, so EntityListParams.none() is valid
     * input here.
     */
    override fun list(params: EntityListParams, requestOptions: RequestOptions): CompletableFuture<EntityListResponse> =
        // get /entities
        withRawResponse().list(params, requestOptions).thenApply { it.parse() }

    /**
     * Raw-response implementation that holds the request logic. Its handlers are built per
     * instance from clientOptions.jsonMapper(), so a copy made by withOptions with other options
     * gets its own handlers.
     */
    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        EntityServiceAsync.WithRawResponse {

        /**
         * Shared by all four operations. It is applied to each response before the success handler
         * runs, and parseable wraps its result together with the decoding lambda.
         */
        private val errorHandler: Handler<HttpResponse> = errorHandler(errorBodyHandler(clientOptions.jsonMapper()))

        /**
         * Raw views of the nested services, each created lazily and separately from the outer
         * class's non-raw instances.
         */
        private val attributes: AttributeServiceAsync.WithRawResponse by lazy {
            AttributeServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val authSession: AuthSessionServiceAsync.WithRawResponse by lazy {
            AuthSessionServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val manualAuthSession: ManualAuthSessionServiceAsync.WithRawResponse by lazy {
            ManualAuthSessionServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val creditScores: CreditScoreServiceAsync.WithRawResponse by lazy {
            CreditScoreServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val sensitive: SensitiveServiceAsync.WithRawResponse by lazy {
            SensitiveServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val consent: ConsentServiceAsync.WithRawResponse by lazy {
            ConsentServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val vehicles: VehicleServiceAsync.WithRawResponse by lazy {
            VehicleServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val products: ProductServiceAsync.WithRawResponse by lazy {
            ProductServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val subscriptions: SubscriptionServiceAsync.WithRawResponse by lazy {
            SubscriptionServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val connect: ConnectServiceAsync.WithRawResponse by lazy {
            ConnectServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val manualConnect: ManualConnectServiceAsync.WithRawResponse by lazy {
            ManualConnectServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val identities: IdentityServiceAsync.WithRawResponse by lazy {
            IdentityServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val verificationSessions: VerificationSessionServiceAsync.WithRawResponse by lazy {
            VerificationSessionServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val refreshCapabilities: RefreshCapabilityServiceAsync.WithRawResponse by lazy {
            RefreshCapabilityServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        /**
         * Returns a new raw view built from modified options. The outer service that created this
         * view keeps using its original raw view.
         */
        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): EntityServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        /**
         * These accessors return the cached lazy raw sub-views; the first call constructs each
         * one.
         */
        override fun attributes(): AttributeServiceAsync.WithRawResponse = attributes

        override fun authSession(): AuthSessionServiceAsync.WithRawResponse = authSession

        override fun manualAuthSession(): ManualAuthSessionServiceAsync.WithRawResponse = manualAuthSession

        override fun creditScores(): CreditScoreServiceAsync.WithRawResponse = creditScores

        override fun sensitive(): SensitiveServiceAsync.WithRawResponse = sensitive

        override fun consent(): ConsentServiceAsync.WithRawResponse = consent

        override fun vehicles(): VehicleServiceAsync.WithRawResponse = vehicles

        override fun products(): ProductServiceAsync.WithRawResponse = products

        override fun subscriptions(): SubscriptionServiceAsync.WithRawResponse = subscriptions

        override fun connect(): ConnectServiceAsync.WithRawResponse = connect

        override fun manualConnect(): ManualConnectServiceAsync.WithRawResponse = manualConnect

        override fun identities(): IdentityServiceAsync.WithRawResponse = identities

        override fun verificationSessions(): VerificationSessionServiceAsync.WithRawResponse = verificationSessions

        override fun refreshCapabilities(): RefreshCapabilityServiceAsync.WithRawResponse = refreshCapabilities

        /**
         * JSON decoder for create responses, built once from the mapper when this instance is
         * constructed.
         */
        private val createHandler: Handler<EntityCreateResponse> = jsonHandler(clientOptions.jsonMapper())

        /**
         * Sends a POST to the entities path with params._body() serialized as JSON. There is no
         * entId check because this path has no parameter.
         */
        override fun create(params: EntityCreateParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<EntityCreateResponse>> {
            // prepareAsync applies the params and client options and returns a future of the
            // finished request, so the following steps are chained onto it instead of running
            // immediately.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.POST)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("entities")
                    .body(json(clientOptions.jsonMapper(), params._body()))
                    .build()
                    .prepareAsync(clientOptions, params)
            // Merges the per-call options with defaults built from clientOptions. The result
            // shadows the parameter, so every later step sees the merged value, and
            // responseValidation must be non-null after the merge because it is read with !!.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            // thenComposeAsync sends the prepared request on the default async executor. thenApply
            // then processes the response on whichever thread completes that future.
            return request
                .thenComposeAsync { clientOptions.httpClient().executeAsync(it, requestOptions) }
                .thenApply { response ->
                    errorHandler.handle(response).parseable {
                        // use closes the response after decoding, even when decoding throws. The
                        // decoded model is validated only when responseValidation is true.
                        response.use { createHandler.handle(it) }.also { if (requestOptions.responseValidation!!) it.validate() }
                    }
                }
        }

        /**
         * JSON decoder for retrieve responses, built once per raw instance.
         */
        private val retrieveHandler: Handler<EntityRetrieveResponse> = jsonHandler(clientOptions.jsonMapper())

        /**
         * Sends a GET to entities/{entId} with no body. Query values, if any, come from
         * prepareAsync applying params.
         */
        override fun retrieve(params: EntityRetrieveParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<EntityRetrieveResponse>> {
            // entId must be present. The check runs on the caller's thread before the request is
            // built, so any exception it raises is thrown from this call rather than delivered
            // through the future.
            checkRequired("entId", params.entId().getOrNull())
            // _pathParam(0) supplies the entId segment after "entities". For example, an entId of
            // e1 gives the path entities/e1.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.GET)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("entities", params._pathParam(0))
                    .build()
                    .prepareAsync(clientOptions, params)
            // Merged the same way as in create, so a call that passes RequestOptions.none() falls
            // back entirely on the defaults from clientOptions.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            // The send runs asynchronously after preparation, and error handling and decoding are
            // chained onto the response future.
            return request
                .thenComposeAsync { clientOptions.httpClient().executeAsync(it, requestOptions) }
                .thenApply { response ->
                    errorHandler.handle(response).parseable {
                        // The response is closed once decoding ends, and validation of the
                        // retrieved model depends on the merged responseValidation flag.
                        response.use { retrieveHandler.handle(it) }.also { if (requestOptions.responseValidation!!) it.validate() }
                    }
                }
        }

        /**
         * JSON decoder for update responses, built once per raw instance.
         */
        private val updateHandler: Handler<EntityUpdateResponse> = jsonHandler(clientOptions.jsonMapper())

        /**
         * Sends a PUT to entities/{entId} with a JSON body, combining the path handling of
         * retrieve with the body handling of create.
         */
        override fun update(params: EntityUpdateParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<EntityUpdateResponse>> {
            // The entId check comes first, so an update without entId never serializes a body or
            // starts a request.
            checkRequired("entId", params.entId().getOrNull())
            // Both the path parameter and the body come from the same params object, built earlier
            // by the interface overloads that set entId.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.PUT)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("entities", params._pathParam(0))
                    .body(json(clientOptions.jsonMapper(), params._body()))
                    .build()
                    .prepareAsync(clientOptions, params)
            // Merged per call, so options given to one update do not affect later calls.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            // Execution and response handling follow the same chain as the other operations.
            return request
                .thenComposeAsync { clientOptions.httpClient().executeAsync(it, requestOptions) }
                .thenApply { response ->
                    errorHandler.handle(response).parseable {
                        // Decodes and optionally validates the update response inside parseable,
                        // and closes the response when decoding finishes.
                        response.use { updateHandler.handle(it) }.also { if (requestOptions.responseValidation!!) it.validate() }
                    }
                }
        }

        /**
         * JSON decoder for list responses, built once per raw instance.
         */
        private val listHandler: Handler<EntityListResponse> = jsonHandler(clientOptions.jsonMapper())

        /**
         * Sends a GET to the entities path with no body and no required fields. Anything taken
         * from params is applied by prepareAsync.
         */
        override fun list(params: EntityListParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<EntityListResponse>> {
            // The path has only the fixed segment, so unlike retrieve there is no _pathParam
            // lookup.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.GET)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("entities")
                    .build()
                    .prepareAsync(clientOptions, params)
            // Merged with the defaults from clientOptions, just as in the other three operations.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            // The request is sent after asynchronous preparation, and the response is handled as
            // it is for the other operations.
            return request
                .thenComposeAsync { clientOptions.httpClient().executeAsync(it, requestOptions) }
                .thenApply { response ->
                    errorHandler.handle(response).parseable {
                        // Decodes the list response, closes it, and validates the model only when
                        // the merged responseValidation flag is true.
                        response.use { listHandler.handle(it) }.also { if (requestOptions.responseValidation!!) it.validate() }
                    }
                }
        }
    }
}

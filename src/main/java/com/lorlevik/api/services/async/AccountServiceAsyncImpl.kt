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
import com.lorlevik.api.models.accounts.AccountCreateParams
import com.lorlevik.api.models.accounts.AccountCreateResponse
import com.lorlevik.api.models.accounts.AccountListParams
import com.lorlevik.api.models.accounts.AccountListResponse
import com.lorlevik.api.models.accounts.AccountRetrieveParams
import com.lorlevik.api.models.accounts.AccountRetrieveResponse
import com.lorlevik.api.models.accounts.AccountUpdateParams
import com.lorlevik.api.models.accounts.AccountUpdateResponse
import com.lorlevik.api.services.async.accounts.AttributeServiceAsync
import com.lorlevik.api.services.async.accounts.AttributeServiceAsyncImpl
import com.lorlevik.api.services.async.accounts.BalanceServiceAsync
import com.lorlevik.api.services.async.accounts.BalanceServiceAsyncImpl
import com.lorlevik.api.services.async.accounts.CardBrandServiceAsync
import com.lorlevik.api.services.async.accounts.CardBrandServiceAsyncImpl
import com.lorlevik.api.services.async.accounts.CardServiceAsync
import com.lorlevik.api.services.async.accounts.CardServiceAsyncImpl
import com.lorlevik.api.services.async.accounts.ConsentServiceAsync
import com.lorlevik.api.services.async.accounts.ConsentServiceAsyncImpl
import com.lorlevik.api.services.async.accounts.DetailServiceAsync
import com.lorlevik.api.services.async.accounts.DetailServiceAsyncImpl
import com.lorlevik.api.services.async.accounts.PaymentHistoryServiceAsync
import com.lorlevik.api.services.async.accounts.PaymentHistoryServiceAsyncImpl
import com.lorlevik.api.services.async.accounts.PaymentInstrumentServiceAsync
import com.lorlevik.api.services.async.accounts.PaymentInstrumentServiceAsyncImpl
import com.lorlevik.api.services.async.accounts.PayoffServiceAsync
import com.lorlevik.api.services.async.accounts.PayoffServiceAsyncImpl
import com.lorlevik.api.services.async.accounts.ProductServiceAsync
import com.lorlevik.api.services.async.accounts.ProductServiceAsyncImpl
import com.lorlevik.api.services.async.accounts.SensitiveServiceAsync
import com.lorlevik.api.services.async.accounts.SensitiveServiceAsyncImpl
import com.lorlevik.api.services.async.accounts.SubscriptionServiceAsync
import com.lorlevik.api.services.async.accounts.SubscriptionServiceAsyncImpl
import com.lorlevik.api.services.async.accounts.SyncEnrollmentServiceAsync
import com.lorlevik.api.services.async.accounts.SyncEnrollmentServiceAsyncImpl
import com.lorlevik.api.services.async.accounts.SyncServiceAsync
import com.lorlevik.api.services.async.accounts.SyncServiceAsyncImpl
import com.lorlevik.api.services.async.accounts.TransactionServiceAsync
import com.lorlevik.api.services.async.accounts.TransactionServiceAsyncImpl
import com.lorlevik.api.services.async.accounts.UpdateServiceAsync
import com.lorlevik.api.services.async.accounts.UpdateServiceAsyncImpl
import com.lorlevik.api.services.async.accounts.VerificationServiceAsync
import com.lorlevik.api.services.async.accounts.VerificationServiceAsyncImpl
import com.lorlevik.api.services.async.accounts.VerificationSessionServiceAsync
import com.lorlevik.api.services.async.accounts.VerificationSessionServiceAsyncImpl
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer
import kotlin.jvm.optionals.getOrNull

/**
 * Each call delegates to WithRawResponseImpl, which runs the HTTP request, and then parses the
 * result inside the returned future.
 */
class AccountServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : AccountServiceAsync {

    /**
     * Built on first use and then reused. The default lazy mode is synchronized, so concurrent
     * first calls share one instance.
     */
    private val withRawResponse: AccountServiceAsync.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    /**
     * Each sub-service is created on first access with this instance's clientOptions and cached
     * from then on; an unused one is never built.
     */
    private val card: CardServiceAsync by lazy { CardServiceAsyncImpl(clientOptions) }

    private val paymentHistory: PaymentHistoryServiceAsync by lazy { PaymentHistoryServiceAsyncImpl(clientOptions) }

    private val verification: VerificationServiceAsync by lazy { VerificationServiceAsyncImpl(clientOptions) }

    private val verificationSessions: VerificationSessionServiceAsync by lazy { VerificationSessionServiceAsyncImpl(clientOptions) }

    private val syncs: SyncServiceAsync by lazy { SyncServiceAsyncImpl(clientOptions) }

    private val details: DetailServiceAsync by lazy { DetailServiceAsyncImpl(clientOptions) }

    private val sensitive: SensitiveServiceAsync by lazy { SensitiveServiceAsyncImpl(clientOptions) }

    private val syncEnrollment: SyncEnrollmentServiceAsync by lazy { SyncEnrollmentServiceAsyncImpl(clientOptions) }

    private val consent: ConsentServiceAsync by lazy { ConsentServiceAsyncImpl(clientOptions) }

    private val payoffs: PayoffServiceAsync by lazy { PayoffServiceAsyncImpl(clientOptions) }

    private val balances: BalanceServiceAsync by lazy { BalanceServiceAsyncImpl(clientOptions) }

    private val cardBrands: CardBrandServiceAsync by lazy { CardBrandServiceAsyncImpl(clientOptions) }

    private val updates: UpdateServiceAsync by lazy { UpdateServiceAsyncImpl(clientOptions) }

    private val products: ProductServiceAsync by lazy { ProductServiceAsyncImpl(clientOptions) }

    private val subscriptions: SubscriptionServiceAsync by lazy { SubscriptionServiceAsyncImpl(clientOptions) }

    private val attributes: AttributeServiceAsync by lazy { AttributeServiceAsyncImpl(clientOptions) }

    private val paymentInstruments: PaymentInstrumentServiceAsync by lazy { PaymentInstrumentServiceAsyncImpl(clientOptions) }

    private val transactions: TransactionServiceAsync by lazy { TransactionServiceAsyncImpl(clientOptions) }

    override fun withRawResponse(): AccountServiceAsync.WithRawResponse = withRawResponse

    /**
     * Returns a new service with the modified options; this instance and any sub-services it has
     * already built keep the old options.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): AccountServiceAsync =
        AccountServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun card(): CardServiceAsync = card

    override fun paymentHistory(): PaymentHistoryServiceAsync = paymentHistory

    override fun verification(): VerificationServiceAsync = verification

    override fun verificationSessions(): VerificationSessionServiceAsync = verificationSessions

    override fun syncs(): SyncServiceAsync = syncs

    override fun details(): DetailServiceAsync = details

    override fun sensitive(): SensitiveServiceAsync = sensitive

    override fun syncEnrollment(): SyncEnrollmentServiceAsync = syncEnrollment

    override fun consent(): ConsentServiceAsync = consent

    override fun payoffs(): PayoffServiceAsync = payoffs

    override fun balances(): BalanceServiceAsync = balances

    override fun cardBrands(): CardBrandServiceAsync = cardBrands

    override fun updates(): UpdateServiceAsync = updates

    override fun products(): ProductServiceAsync = products

    override fun subscriptions(): SubscriptionServiceAsync = subscriptions

    override fun attributes(): AttributeServiceAsync = attributes

    override fun paymentInstruments(): PaymentInstrumentServiceAsync = paymentInstruments

    override fun transactions(): TransactionServiceAsync = transactions

    /**
     * The parse runs in thenApply, so a failure in the request, error handling or parsing
     * completes the future exceptionally.
     */
    override fun create(
        params: AccountCreateParams,
        requestOptions: RequestOptions,
    ): CompletableFuture<AccountCreateResponse> =
        // post /accounts
        withRawResponse().create(params, requestOptions).thenApply { it.parse() }

    /**
     * Same flow as create; the accountId check inside the raw call runs before any request is
     * sent.
     */
    override fun retrieve(
        params: AccountRetrieveParams,
        requestOptions: RequestOptions,
    ): CompletableFuture<AccountRetrieveResponse> =
        // get /accounts/{account_id}
        withRawResponse().retrieve(params, requestOptions).thenApply { it.parse() }

    /**
     * Same flow as create; the body and accountId both go into the raw call.
     */
    override fun update(
        params: AccountUpdateParams,
        requestOptions: RequestOptions,
    ): CompletableFuture<AccountUpdateResponse> =
        // put /accounts/{account_id}
        withRawResponse().update(params, requestOptions).thenApply { it.parse() }

    /**
     * Same flow as create, with no path parameter involved.
     */
    override fun list(
        params: AccountListParams,
        requestOptions: RequestOptions,
    ): CompletableFuture<AccountListResponse> =
        // get /accounts
        withRawResponse().list(params, requestOptions).thenApply { it.parse() }

    /**
     * Builds and sends each HTTP request, and returns the response wrapped by parseable so parsing
     * and optional validation come later.
     */
    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        AccountServiceAsync.WithRawResponse {

        /**
         * A single error handler, built from the client's JSON mapper, is shared by every method
         * of this instance.
         */
        private val errorHandler: Handler<HttpResponse> =
            errorHandler(errorBodyHandler(clientOptions.jsonMapper()))

        /**
         * Raw sub-services follow the same rule: built on first access with these clientOptions,
         * then reused.
         */
        private val card: CardServiceAsync.WithRawResponse by lazy {
            CardServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val paymentHistory: PaymentHistoryServiceAsync.WithRawResponse by lazy {
            PaymentHistoryServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val verification: VerificationServiceAsync.WithRawResponse by lazy {
            VerificationServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val verificationSessions: VerificationSessionServiceAsync.WithRawResponse by lazy {
            VerificationSessionServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val syncs: SyncServiceAsync.WithRawResponse by lazy {
            SyncServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val details: DetailServiceAsync.WithRawResponse by lazy {
            DetailServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val sensitive: SensitiveServiceAsync.WithRawResponse by lazy {
            SensitiveServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val syncEnrollment: SyncEnrollmentServiceAsync.WithRawResponse by lazy {
            SyncEnrollmentServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val consent: ConsentServiceAsync.WithRawResponse by lazy {
            ConsentServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val payoffs: PayoffServiceAsync.WithRawResponse by lazy {
            PayoffServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val balances: BalanceServiceAsync.WithRawResponse by lazy {
            BalanceServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val cardBrands: CardBrandServiceAsync.WithRawResponse by lazy {
            CardBrandServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val updates: UpdateServiceAsync.WithRawResponse by lazy {
            UpdateServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val products: ProductServiceAsync.WithRawResponse by lazy {
            ProductServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val subscriptions: SubscriptionServiceAsync.WithRawResponse by lazy {
            SubscriptionServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val attributes: AttributeServiceAsync.WithRawResponse by lazy {
            AttributeServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val paymentInstruments: PaymentInstrumentServiceAsync.WithRawResponse by lazy {
            PaymentInstrumentServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val transactions: TransactionServiceAsync.WithRawResponse by lazy {
            TransactionServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        /**
         * The new instance gets its own handlers and sub-services bound to the modified options;
         * this one is left as it was.
         */
        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): AccountServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        override fun card(): CardServiceAsync.WithRawResponse = card

        override fun paymentHistory(): PaymentHistoryServiceAsync.WithRawResponse = paymentHistory

        override fun verification(): VerificationServiceAsync.WithRawResponse = verification

        override fun verificationSessions(): VerificationSessionServiceAsync.WithRawResponse = verificationSessions

        override fun syncs(): SyncServiceAsync.WithRawResponse = syncs

        override fun details(): DetailServiceAsync.WithRawResponse = details

        override fun sensitive(): SensitiveServiceAsync.WithRawResponse = sensitive

        override fun syncEnrollment(): SyncEnrollmentServiceAsync.WithRawResponse = syncEnrollment

        override fun consent(): ConsentServiceAsync.WithRawResponse = consent

        override fun payoffs(): PayoffServiceAsync.WithRawResponse = payoffs

        override fun balances(): BalanceServiceAsync.WithRawResponse = balances

        override fun cardBrands(): CardBrandServiceAsync.WithRawResponse = cardBrands

        override fun updates(): UpdateServiceAsync.WithRawResponse = updates

        override fun products(): ProductServiceAsync.WithRawResponse = products

        override fun subscriptions(): SubscriptionServiceAsync.WithRawResponse = subscriptions

        override fun attributes(): AttributeServiceAsync.WithRawResponse = attributes

        override fun paymentInstruments(): PaymentInstrumentServiceAsync.WithRawResponse = paymentInstruments

        override fun transactions(): TransactionServiceAsync.WithRawResponse = transactions

        /**
         * Built once per instance and reused by every create call.
         */
        private val createHandler: Handler<AccountCreateResponse> = jsonHandler<AccountCreateResponse>(clientOptions.jsonMapper())

        override fun create(
            params: AccountCreateParams,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<AccountCreateResponse>> {
            // POST to accounts with params' body serialized by the client's JSON mapper;
            // prepareAsync completes the request with clientOptions and params.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.POST)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("accounts")
                    .body(json(clientOptions.jsonMapper(), params._body()))
                    .build()
                    .prepareAsync(clientOptions, params)
            // Shadows the parameter so every later step sees the caller's options with the client
            // defaults filled in.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            // thenComposeAsync waits for the prepared request, then chains the future from
            // executeAsync instead of nesting it. With no executor given, it runs on the default
            // async pool.
            return request
                .thenComposeAsync { clientOptions.httpClient().executeAsync(it, requestOptions) }
                .thenApply { response ->
                    errorHandler.handle(response).parseable {
                        // The error handler sees the response before this block reads the body.
                        response
                            .use { createHandler.handle(it) }
                            .also {
                                // Validation runs only when the merged options enable it;
                                // otherwise the parsed object is returned unchecked.
                                if (requestOptions.responseValidation!!) {
                                    it.validate()
                                }
                            }
                    }
                }
        }

        /**
         * Built once per instance and reused by every retrieve call.
         */
        private val retrieveHandler: Handler<AccountRetrieveResponse> = jsonHandler<AccountRetrieveResponse>(clientOptions.jsonMapper())

        override fun retrieve(
            params: AccountRetrieveParams,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<AccountRetrieveResponse>> {
            // This runs before the future chain starts, so if the check throws, retrieve throws
            // directly instead of returning a failed future.
            checkRequired("accountId", params.accountId().getOrNull())
            // GET on accounts/{accountId}, with the id taken from _pathParam(0) after the check
            // above.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.GET)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("accounts", params._pathParam(0))
                    .build()
                    .prepareAsync(clientOptions, params)
            // Shadows the parameter with the caller's options merged over the client defaults.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            return request
                .thenComposeAsync { clientOptions.httpClient().executeAsync(it, requestOptions) }
                .thenApply { response ->
                    errorHandler.handle(response).parseable {
                        // Runs after the error handler; the response is closed once the JSON
                        // handler returns or throws.
                        response
                            .use { retrieveHandler.handle(it) }
                            .also {
                                // The parsed object is validated only when the merged options
                                // enable it.
                                if (requestOptions.responseValidation!!) {
                                    it.validate()
                                }
                            }
                    }
                }
        }

        /**
         * Built once per instance and reused by every update call.
         */
        private val updateHandler: Handler<AccountUpdateResponse> = jsonHandler<AccountUpdateResponse>(clientOptions.jsonMapper())

        override fun update(
            params: AccountUpdateParams,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<AccountUpdateResponse>> {
            // This runs outside the future, so if the check throws, update throws directly rather
            // than returning a failed future.
            checkRequired("accountId", params.accountId().getOrNull())
            // PUT on accounts/{accountId}; params' body is serialized with the client's JSON
            // mapper.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.PUT)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("accounts", params._pathParam(0))
                    .body(json(clientOptions.jsonMapper(), params._body()))
                    .build()
                    .prepareAsync(clientOptions, params)
            // Shadows the parameter with the caller's options merged over the client defaults.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            return request
                .thenComposeAsync { clientOptions.httpClient().executeAsync(it, requestOptions) }
                .thenApply { response ->
                    errorHandler.handle(response).parseable {
                        // Runs after the error handler; use closes the response whether parsing
                        // succeeds or throws.
                        response
                            .use { updateHandler.handle(it) }
                            .also {
                                // The parsed object is validated only when the merged options
                                // enable it.
                                if (requestOptions.responseValidation!!) {
                                    it.validate()
                                }
                            }
                    }
                }
        }

        /**
         * Built once per instance and reused by every list call.
         */
        private val listHandler: Handler<AccountListResponse> = jsonHandler<AccountListResponse>(clientOptions.jsonMapper())

        override fun list(
            params: AccountListParams,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<AccountListResponse>> {
            // GET on accounts, with no body and no path parameter, so there is no required-field
            // check here.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.GET)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("accounts")
                    .build()
                    .prepareAsync(clientOptions, params)
            // Shadows the parameter with the caller's options merged over the client defaults.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            return request
                .thenComposeAsync { clientOptions.httpClient().executeAsync(it, requestOptions) }
                .thenApply { response ->
                    errorHandler.handle(response).parseable {
                        // Runs after the error handler; use closes the response even if the JSON
                        // handler throws.
                        response
                            .use { listHandler.handle(it) }
                            .also {
                                // The parsed object is validated only when the merged options
                                // enable it.
                                if (requestOptions.responseValidation!!) {
                                    it.validate()
                                }
                            }
                    }
                }
        }
    }
}

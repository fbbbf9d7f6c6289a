/*
 * Exposes the accounts resource as blocking calls together with a tree of lazily created
 * sub-services. Each of create, retrieve, update and list on the outer class delegates to the
 * raw-response view and parses its result, so all HTTP work lives in WithRawResponseImpl. That
 * view builds an HttpRequest from clientOptions and params, merges the request options with
 * client-level ones, and executes the request on the client's HTTP client. It then passes the
 * response through errorHandler and wraps it in a per-endpoint reader. Each instance holds one
 * unchanging clientOptions reference; withOptions yields a new instance instead of altering this
 * one.
 */
package com.lorlevik.api.services.blocking

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.checkRequired
import com.lorlevik.api.core.handlers.errorBodyHandler
import com.lorlevik.api.core.handlers.errorHandler
import com.lorlevik.api.core.http.HttpMethod
import com.lorlevik.api.core.http.HttpRequest
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.core.http.HttpResponse.Handler
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.core.http.json
import com.lorlevik.api.core.http.parseable
import com.lorlevik.api.core.prepare
import com.lorlevik.api.models.accounts.AccountCreateParams
import com.lorlevik.api.models.accounts.AccountCreateResponse
import com.lorlevik.api.models.accounts.AccountListParams
import com.lorlevik.api.models.accounts.AccountListResponse
import com.lorlevik.api.models.accounts.AccountRetrieveParams
import com.lorlevik.api.models.accounts.AccountRetrieveResponse
import com.lorlevik.api.models.accounts.AccountUpdateParams
import com.lorlevik.api.models.accounts.AccountUpdateResponse
import com.lorlevik.api.services.blocking.accounts.AttributeService
import com.lorlevik.api.services.blocking.accounts.AttributeServiceImpl
import com.lorlevik.api.services.blocking.accounts.BalanceService
import com.lorlevik.api.services.blocking.accounts.BalanceServiceImpl
import com.lorlevik.api.services.blocking.accounts.CardBrandService
import com.lorlevik.api.services.blocking.accounts.CardBrandServiceImpl
import com.lorlevik.api.services.blocking.accounts.CardService
import com.lorlevik.api.services.blocking.accounts.CardServiceImpl
import com.lorlevik.api.services.blocking.accounts.ConsentService
import com.lorlevik.api.services.blocking.accounts.ConsentServiceImpl
import com.lorlevik.api.services.blocking.accounts.DetailService
import com.lorlevik.api.services.blocking.accounts.DetailServiceImpl
import com.lorlevik.api.services.blocking.accounts.PaymentHistoryService
import com.lorlevik.api.services.blocking.accounts.PaymentHistoryServiceImpl
import com.lorlevik.api.services.blocking.accounts.PaymentInstrumentService
import com.lorlevik.api.services.blocking.accounts.PaymentInstrumentServiceImpl
import com.lorlevik.api.services.blocking.accounts.PayoffService
import com.lorlevik.api.services.blocking.accounts.PayoffServiceImpl
import com.lorlevik.api.services.blocking.accounts.ProductService
import com.lorlevik.api.services.blocking.accounts.ProductServiceImpl
import com.lorlevik.api.services.blocking.accounts.SensitiveService
import com.lorlevik.api.services.blocking.accounts.SensitiveServiceImpl
import com.lorlevik.api.services.blocking.accounts.SubscriptionService
import com.lorlevik.api.services.blocking.accounts.SubscriptionServiceImpl
import com.lorlevik.api.services.blocking.accounts.SyncEnrollmentService
import com.lorlevik.api.services.blocking.accounts.SyncEnrollmentServiceImpl
import com.lorlevik.api.services.blocking.accounts.SyncService
import com.lorlevik.api.services.blocking.accounts.SyncServiceImpl
import com.lorlevik.api.services.blocking.accounts.TransactionService
import com.lorlevik.api.services.blocking.accounts.TransactionServiceImpl
import com.lorlevik.api.services.blocking.accounts.UpdateService
import com.lorlevik.api.services.blocking.accounts.UpdateServiceImpl
import com.lorlevik.api.services.blocking.accounts.VerificationService
import com.lorlevik.api.services.blocking.accounts.VerificationServiceImpl
import com.lorlevik.api.services.blocking.accounts.VerificationSessionService
import com.lorlevik.api.services.blocking.accounts.VerificationSessionServiceImpl
import java.util.function.Consumer
import kotlin.jvm.optionals.getOrNull

class AccountServiceImpl internal constructor(private val clientOptions: ClientOptions) : AccountService {

    /**
     * Created on first use and reused for the life of this instance; the default lazy is
     * synchronized, so concurrent first calls still get one view. Every non-raw endpoint call goes
     * through this view.
     */
    private val withRawResponse: AccountService.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    /**
     * Every sub-service field follows this pattern: it is built from this instance's clientOptions
     * on first access. An instance made by withOptions therefore gets its own children carrying
     * the modified options, while children already fetched from this instance keep the old ones.
     */
    private val card: CardService by lazy { CardServiceImpl(clientOptions) }

    private val paymentHistory: PaymentHistoryService by lazy { PaymentHistoryServiceImpl(clientOptions) }

    private val verification: VerificationService by lazy { VerificationServiceImpl(clientOptions) }

    private val verificationSessions: VerificationSessionService by lazy { VerificationSessionServiceImpl(clientOptions) }

    private val syncs: SyncService by lazy { SyncServiceImpl(clientOptions) }

    private val details: DetailService by lazy { DetailServiceImpl(clientOptions) }

    private val sensitive: SensitiveService by lazy { SensitiveServiceImpl(clientOptions) }

    private val syncEnrollment: SyncEnrollmentService by lazy { SyncEnrollmentServiceImpl(clientOptions) }

    private val consent: ConsentService by lazy { ConsentServiceImpl(clientOptions) }

    private val payoffs: PayoffService by lazy { PayoffServiceImpl(clientOptions) }

    private val balances: BalanceService by lazy { BalanceServiceImpl(clientOptions) }

    private val cardBrands: CardBrandService by lazy { CardBrandServiceImpl(clientOptions) }

    private val updates: UpdateService by lazy { UpdateServiceImpl(clientOptions) }

    private val products: ProductService by lazy { ProductServiceImpl(clientOptions) }

    private val subscriptions: SubscriptionService by lazy { SubscriptionServiceImpl(clientOptions) }

    private val attributes: AttributeService by lazy { AttributeServiceImpl(clientOptions) }

    private val paymentInstruments: PaymentInstrumentService by lazy { PaymentInstrumentServiceImpl(clientOptions) }

    private val transactions: TransactionService by lazy { TransactionServiceImpl(clientOptions) }

    override fun withRawResponse(): AccountService.WithRawResponse = withRawResponse

    /**
     * Builds options from a builder of the current ones with the modifier applied, then wraps them
     * in a fresh instance. This instance and every child it has created keep the previous
     * clientOptions. For example, a modifier that changes the base URL affects only calls made
     * through the returned service.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): AccountService =
        AccountServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    /**
     * Each accessor returns the same lazily built child on every call for this instance.
     */
    override fun card(): CardService = card

    override fun paymentHistory(): PaymentHistoryService = paymentHistory

    override fun verification(): VerificationService = verification

    override fun verificationSessions(): VerificationSessionService = verificationSessions

    override fun syncs(): SyncService = syncs

    override fun details(): DetailService = details

    override fun sensitive(): SensitiveService = sensitive

    override fun syncEnrollment(): SyncEnrollmentService = syncEnrollment

    override fun consent(): ConsentService = consent

    override fun payoffs(): PayoffService = payoffs

    override fun balances(): BalanceService = balances

    override fun cardBrands(): CardBrandService = cardBrands

    override fun updates(): UpdateService = updates

    override fun products(): ProductService = products

    override fun subscriptions(): SubscriptionService = subscriptions

    override fun attributes(): AttributeService = attributes

    override fun paymentInstruments(): PaymentInstrumentService = paymentInstruments

    override fun transactions(): TransactionService = transactions

    /**
     * Runs the raw create and parses its result before returning, so a caller that only needs the
     * model never handles the HttpResponseFor. All four endpoint methods here share the raw view's
     * request-building code this way.
     */
    override fun create(
        params: AccountCreateParams,
        requestOptions: RequestOptions,
    ): AccountCreateResponse =
        // post /accounts
        withRawResponse().create(params, requestOptions).parse()

    /**
     * Same delegation as create; the accountId check happens inside the raw retrieve, before any
     * request is built.
     */
    override fun retrieve(
        params: AccountRetrieveParams,
        requestOptions: RequestOptions,
    ): AccountRetrieveResponse =
        // get /accounts/{account_id}
        withRawResponse().retrieve(params, requestOptions).parse()

    /**
     * Like retrieve, this needs accountId in params; the raw update also sends params._body() as
     * JSON.
     */
    override fun update(
        params: AccountUpdateParams,
        requestOptions: RequestOptions,
    ): AccountUpdateResponse =
        // put /accounts/{account_id}
        withRawResponse().update(params, requestOptions).parse()

    /**
     * List has no path parameter, so params without an accountId are accepted here.
     */
    override fun list(
        params: AccountListParams,
        requestOptions: RequestOptions,
    ): AccountListResponse =
        // get /accounts
        withRawResponse().list(params, requestOptions).parse()

    /**
     * Does the HTTP work for each accounts endpoint and returns HttpResponseFor values. Its child
     * accessors hand out the raw views of the sub-services, so a chain started with
     * withRawResponse() stays raw all the way down.
     */
    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        AccountService.WithRawResponse {

        // Built once per instance from the client's JSON mapper, and applied to every response
        // below before a reader wraps it.
        private val errorHandler: Handler<HttpResponse> =
            errorHandler(errorBodyHandler(clientOptions.jsonMapper()))

        // Raw child views are built lazily from the same clientOptions as this view. They are
        // separate instances from the plain children held by the outer class.
        private val card: CardService.WithRawResponse by lazy {
            CardServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val paymentHistory: PaymentHistoryService.WithRawResponse by lazy {
            PaymentHistoryServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val verification: VerificationService.WithRawResponse by lazy {
            VerificationServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val verificationSessions: VerificationSessionService.WithRawResponse by lazy {
            VerificationSessionServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val syncs: SyncService.WithRawResponse by lazy {
            SyncServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val details: DetailService.WithRawResponse by lazy {
            DetailServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val sensitive: SensitiveService.WithRawResponse by lazy {
            SensitiveServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val syncEnrollment: SyncEnrollmentService.WithRawResponse by lazy {
            SyncEnrollmentServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val consent: ConsentService.WithRawResponse by lazy {
            ConsentServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val payoffs: PayoffService.WithRawResponse by lazy {
            PayoffServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val balances: BalanceService.WithRawResponse by lazy {
            BalanceServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val cardBrands: CardBrandService.WithRawResponse by lazy {
            CardBrandServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val updates: UpdateService.WithRawResponse by lazy {
            UpdateServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val products: ProductService.WithRawResponse by lazy {
            ProductServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val subscriptions: SubscriptionService.WithRawResponse by lazy {
            SubscriptionServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val attributes: AttributeService.WithRawResponse by lazy {
            AttributeServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val paymentInstruments: PaymentInstrumentService.WithRawResponse by lazy {
            PaymentInstrumentServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val transactions: TransactionService.WithRawResponse by lazy {
            TransactionServiceImpl.WithRawResponseImpl(clientOptions)
        }

        // Same rebuild-and-wrap as the outer withOptions, but it yields a raw view; the outer
        // service keeps its own cached raw view.
        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): AccountService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        override fun card(): CardService.WithRawResponse = card

        override fun paymentHistory(): PaymentHistoryService.WithRawResponse = paymentHistory

        override fun verification(): VerificationService.WithRawResponse = verification

        override fun verificationSessions(): VerificationSessionService.WithRawResponse = verificationSessions

        override fun syncs(): SyncService.WithRawResponse = syncs

        override fun details(): DetailService.WithRawResponse = details

        override fun sensitive(): SensitiveService.WithRawResponse = sensitive

        override fun syncEnrollment(): SyncEnrollmentService.WithRawResponse = syncEnrollment

        override fun consent(): ConsentService.WithRawResponse = consent

        override fun payoffs(): PayoffService.WithRawResponse = payoffs

        override fun balances(): BalanceService.WithRawResponse = balances

        override fun cardBrands(): CardBrandService.WithRawResponse = cardBrands

        override fun updates(): UpdateService.WithRawResponse = updates

        override fun products(): ProductService.WithRawResponse = products

        override fun subscriptions(): SubscriptionService.WithRawResponse = subscriptions

        override fun attributes(): AttributeService.WithRawResponse = attributes

        override fun paymentInstruments(): PaymentInstrumentService.WithRawResponse = paymentInstruments

        override fun transactions(): TransactionService.WithRawResponse = transactions

        internal val createHandler: Handler<AccountCreateResponse> =
            AccountCreateResponseHandler(clientOptions.jsonMapper())

        // Sends POST /accounts with the params body as JSON. No path parameter is needed, so there
        // is no required-field check here.
        override fun create(
            params: AccountCreateParams,
            requestOptions: RequestOptions,
        ): HttpResponseFor<AccountCreateResponse> {
            // prepare runs on the finished request, after the method, base URL, path and body are
            // already set.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.POST)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("accounts")
                    .body(json(clientOptions.jsonMapper(), params._body()))
                    .build()
                    .prepare(clientOptions, params)
            // Shadows the parameter so that execute and the reader both get the merged options.
            // RequestOptions.from(clientOptions) supplies the client-level values that
            // applyDefaults merges in.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            // Blocks until the client returns a response; this is the only network call in the
            // method.
            val response = clientOptions.httpClient().execute(request, requestOptions)
            // The response goes through errorHandler first, and only what it returns is wrapped.
            // The reader receives that response, this view and the merged options.
            return errorHandler.handle(response).parseable(AccountCreateResponseReader(response, this, requestOptions))
        }

        internal val retrieveHandler: Handler<AccountRetrieveResponse> =
            AccountRetrieveResponseHandler(clientOptions.jsonMapper())

        // Sends GET /accounts/{account_id} with no request body.
        override fun retrieve(
            params: AccountRetrieveParams,
            requestOptions: RequestOptions,
        ): HttpResponseFor<AccountRetrieveResponse> {
            // getOrNull turns an empty Optional into null, so checkRequired can reject a missing
            // accountId before any request is built or sent.
            checkRequired("accountId", params.accountId().getOrNull())
            // The path is the literal accounts segment followed by params._pathParam(0); if that
            // yields abc, the segments are accounts and abc.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.GET)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("accounts", params._pathParam(0))
                    .build()
                    .prepare(clientOptions, params)
            // Merged on each call, so options passed to one retrieve do not carry over to the
            // next.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            val response = clientOptions.httpClient().execute(request, requestOptions)
            // Same error-then-wrap order as create, using the retrieve-specific reader.
            return errorHandler.handle(response).parseable(AccountRetrieveResponseReader(response, this, requestOptions))
        }

        internal val updateHandler: Handler<AccountUpdateResponse> =
            AccountUpdateResponseHandler(clientOptions.jsonMapper())

        // Sends PUT /accounts/{account_id} with the params body as JSON, combining the id check of
        // retrieve with the body of create.
        override fun update(
            params: AccountUpdateParams,
            requestOptions: RequestOptions,
        ): HttpResponseFor<AccountUpdateResponse> {
            // Same precondition as retrieve: an absent accountId stops the call before the HTTP
            // client is reached.
            checkRequired("accountId", params.accountId().getOrNull())
            // Adds a JSON body from params._body(), unlike the retrieve request, while the path is
            // built the same way.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.PUT)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("accounts", params._pathParam(0))
                    .body(json(clientOptions.jsonMapper(), params._body()))
                    .build()
                    .prepare(clientOptions, params)
            // Merged here as in the other methods, so the execute call and the reader share one
            // options value.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            val response = clientOptions.httpClient().execute(request, requestOptions)
            return errorHandler.handle(response).parseable(AccountUpdateResponseReader(response, this, requestOptions))
        }

        internal val listHandler: Handler<AccountListResponse> =
            AccountListResponseHandler(clientOptions.jsonMapper())

        // Sends GET /accounts with no body and no path parameter; params reach the request only
        // through prepare.
        override fun list(
            params: AccountListParams,
            requestOptions: RequestOptions,
        ): HttpResponseFor<AccountListResponse> {
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.GET)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("accounts")
                    .build()
                    .prepare(clientOptions, params)
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            val response = clientOptions.httpClient().execute(request, requestOptions)
            // Same error-then-wrap order as the other three methods, using the list-specific
            // reader.
            return errorHandler.handle(response).parseable(AccountListResponseReader(response, this, requestOptions))
        }
    }
}

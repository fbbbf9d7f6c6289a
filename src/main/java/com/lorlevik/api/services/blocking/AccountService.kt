package com.lorlevik.api.services.blocking

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.AccountCreateParams
import com.lorlevik.api.models.accounts.AccountCreateResponse
import com.lorlevik.api.models.accounts.AccountListParams
import com.lorlevik.api.models.accounts.AccountListResponse
import com.lorlevik.api.models.accounts.AccountRetrieveParams
import com.lorlevik.api.models.accounts.AccountRetrieveResponse
import com.lorlevik.api.models.accounts.AccountUpdateParams
import com.lorlevik.api.models.accounts.AccountUpdateResponse
import com.lorlevik.api.services.blocking.accounts.AttributeService
import com.lorlevik.api.services.blocking.accounts.BalanceService
import com.lorlevik.api.services.blocking.accounts.CardBrandService
import com.lorlevik.api.services.blocking.accounts.CardService
import com.lorlevik.api.services.blocking.accounts.ConsentService
import com.lorlevik.api.services.blocking.accounts.DetailService
import com.lorlevik.api.services.blocking.accounts.PaymentHistoryService
import com.lorlevik.api.services.blocking.accounts.PaymentInstrumentService
import com.lorlevik.api.services.blocking.accounts.PayoffService
import com.lorlevik.api.services.blocking.accounts.ProductService
import com.lorlevik.api.services.blocking.accounts.SensitiveService
import com.lorlevik.api.services.blocking.accounts.SubscriptionService
import com.lorlevik.api.services.blocking.accounts.SyncEnrollmentService
import com.lorlevik.api.services.blocking.accounts.SyncService
import com.lorlevik.api.services.blocking.accounts.TransactionService
import com.lorlevik.api.services.blocking.accounts.UpdateService
import com.lorlevik.api.services.blocking.accounts.VerificationService
import com.lorlevik.api.services.blocking.accounts.VerificationSessionService
import java.util.function.Consumer

/** Account APIs allow you to get current balance and account details for an account. */
interface AccountService {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): AccountService

    /**
     * The accessors from here through transactions() expose the nested services reached through an
     * account. Each one has a counterpart of the same name in WithRawResponse below. Adding,
     * removing or renaming one here needs the same change there, or the two views stop matching.
     */
    fun card(): CardService

    /**
     * Accessor names mix singular forms (card, verification, consent, sensitive) with plural ones
     * (syncs, details, payoffs). They are public interface members, so renaming one to make the
     * names consistent breaks every caller.
     */
    fun paymentHistory(): PaymentHistoryService

    /**
     * verification() and verificationSessions() return two different service types. They are
     * separate entry points and not aliases of each other.
     */
    fun verification(): VerificationService

    fun verificationSessions(): VerificationSessionService

    /**
     * syncs() returns SyncService, and syncEnrollment() returns a separate SyncEnrollmentService.
     * Calls for one do not go through the other.
     */
    fun syncs(): SyncService

    fun details(): DetailService

    fun sensitive(): SensitiveService

    fun syncEnrollment(): SyncEnrollmentService

    fun consent(): ConsentService

    fun payoffs(): PayoffService

    fun balances(): BalanceService

    fun cardBrands(): CardBrandService

    /**
     * updates() returns UpdateService, a nested service. It is unrelated to the update() overloads
     * below, which send `put /accounts/{account_id}` through this interface.
     */
    fun updates(): UpdateService

    fun products(): ProductService

    fun subscriptions(): SubscriptionService

    fun attributes(): AttributeService

    /**
     * paymentInstruments() and paymentHistory() return distinct service types despite the shared
     * prefix.
     */
    fun paymentInstruments(): PaymentInstrumentService

    fun transactions(): TransactionService

    /**
     * Connect (create) an account via:
     * - manual input (non realtime)
     * - om-connect (realtime)
     */
    fun create(
        params: AccountCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): AccountCreateResponse

    /** @see create */
    fun create(
        body: JsonValue,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): AccountCreateResponse =
        create(AccountCreateParams.builder().body(body).build(), requestOptions)

    /** @see create */
    fun create(params: AccountCreateParams): AccountCreateResponse =
        create(params, RequestOptions.none())

    /** @see create */
    fun create(body: JsonValue): AccountCreateResponse = create(body, RequestOptions.none())

    /** Retrieve a Account detail */
    fun retrieve(
        params: AccountRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): AccountRetrieveResponse

    /** Retrieve a Account detail */
    fun retrieve(
        accountId: String,
        params: AccountRetrieveParams = AccountRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): AccountRetrieveResponse =
        retrieve(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(accountId: String): AccountRetrieveResponse =
        retrieve(accountId, AccountRetrieveParams.none())

    /** @see retrieve */
    fun retrieve(params: AccountRetrieveParams): AccountRetrieveResponse =
        retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        accountId: String,
        params: AccountRetrieveParams = AccountRetrieveParams.none(),
    ): AccountRetrieveResponse = retrieve(accountId, params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(accountId: String, requestOptions: RequestOptions): AccountRetrieveResponse =
        retrieve(accountId, AccountRetrieveParams.none(), requestOptions)

    /** Update an account detail. */
    fun update(
        params: AccountUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): AccountUpdateResponse

    /** Update an account detail. */
    fun update(
        accountId: String,
        params: AccountUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): AccountUpdateResponse = update(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see update */
    fun update(params: AccountUpdateParams): AccountUpdateResponse =
        update(params, RequestOptions.none())

    /** @see update */
    fun update(accountId: String, params: AccountUpdateParams): AccountUpdateResponse =
        update(accountId, params, RequestOptions.none())

    /** List accounts connected to Method. */
    fun list(
        params: AccountListParams = AccountListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): AccountListResponse

    /** @see list */
    fun list(): AccountListResponse = list(AccountListParams.none())

    /** @see list */
    fun list(params: AccountListParams = AccountListParams.none()): AccountListResponse =
        list(params, RequestOptions.none())

    /** @see list */
    fun list(requestOptions: RequestOptions): AccountListResponse =
        list(AccountListParams.none(), requestOptions)

    /**
     * A view of [AccountService] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        // Each accessor here returns the WithRawResponse type of the matching sub-service, not the
        // plain service. This mirrors the accessor of the same name in AccountService. Returning
        // the plain type would drop the raw view when a caller chains into a nested service.
        fun card(): CardService.WithRawResponse

        fun paymentHistory(): PaymentHistoryService.WithRawResponse

        fun verification(): VerificationService.WithRawResponse

        fun verificationSessions(): VerificationSessionService.WithRawResponse

        // syncs() and syncEnrollment() stay paired with their counterparts in AccountService, with
        // the same return types in their WithRawResponse form.
        fun syncs(): SyncService.WithRawResponse

        fun details(): DetailService.WithRawResponse

        fun sensitive(): SensitiveService.WithRawResponse

        fun syncEnrollment(): SyncEnrollmentService.WithRawResponse

        fun consent(): ConsentService.WithRawResponse

        fun payoffs(): PayoffService.WithRawResponse

        fun balances(): BalanceService.WithRawResponse

        fun cardBrands(): CardBrandService.WithRawResponse

        // updates() gives the raw view of UpdateService. It has nothing to do with the raw
        // update() overloads below, which return HttpResponseFor<AccountUpdateResponse>.
        fun updates(): UpdateService.WithRawResponse

        fun products(): ProductService.WithRawResponse

        fun subscriptions(): SubscriptionService.WithRawResponse

        fun attributes(): AttributeService.WithRawResponse

        fun paymentInstruments(): PaymentInstrumentService.WithRawResponse

        // transactions() is the last accessor, matching the order in AccountService. The raw
        // create, retrieve, update and list methods that follow are marked @MustBeClosed, so every
        // HttpResponseFor they return has to be closed by the caller.
        fun transactions(): TransactionService.WithRawResponse

        /**
         * Returns a raw HTTP response for `post /accounts`, but is otherwise the same as
         * [AccountService.create].
         */
        @MustBeClosed
        fun create(
            params: AccountCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<AccountCreateResponse>

        /** @see create */
        @MustBeClosed
        fun create(
            body: JsonValue,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<AccountCreateResponse> =
            create(AccountCreateParams.builder().body(body).build(), requestOptions)

        /**
         * Returns a raw HTTP response for `post /accounts`, but is otherwise the same as
         * [AccountService.create].
         */
        @MustBeClosed
        fun create(params: AccountCreateParams): HttpResponseFor<AccountCreateResponse> =
            create(params, RequestOptions.none())

        /** @see create */
        @MustBeClosed
        fun create(body: JsonValue): HttpResponseFor<AccountCreateResponse> =
            create(body, RequestOptions.none())

        /**
         * Returns a raw HTTP response for `get /accounts/{account_id}`, but is otherwise the same
         * as [AccountService.retrieve].
         */
        @MustBeClosed
        fun retrieve(
            params: AccountRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<AccountRetrieveResponse>

        /**
         * Returns a raw HTTP response for `get /accounts/{account_id}`, but is otherwise the same
         * as [AccountService.retrieve].
         */
        @MustBeClosed
        fun retrieve(
            accountId: String,
            params: AccountRetrieveParams = AccountRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<AccountRetrieveResponse> =
            retrieve(params.toBuilder().accountId(accountId).build(), requestOptions)

        /**
         * Returns a raw HTTP response for `get /accounts/{account_id}`, but is otherwise the same
         * as [AccountService.retrieve].
         */
        @MustBeClosed
        fun retrieve(accountId: String): HttpResponseFor<AccountRetrieveResponse> =
            retrieve(accountId, AccountRetrieveParams.none())

        /**
         * Returns a raw HTTP response for `get /accounts/{account_id}`, but is otherwise the same
         * as [AccountService.retrieve].
         */
        @MustBeClosed
        fun retrieve(
            params: AccountRetrieveParams
        ): HttpResponseFor<AccountRetrieveResponse> = retrieve(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response for `get /accounts/{account_id}`, but is otherwise the same
         * as [AccountService.retrieve].
         */
        @MustBeClosed
        fun retrieve(
            accountId: String,
            params: AccountRetrieveParams = AccountRetrieveParams.none(),
        ): HttpResponseFor<AccountRetrieveResponse> =
            retrieve(accountId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response for `get /accounts/{account_id}`, but is otherwise the same
         * as [AccountService.retrieve].
         */
        @MustBeClosed
        fun retrieve(
            accountId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<AccountRetrieveResponse> =
            retrieve(accountId, AccountRetrieveParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response for `put /accounts/{account_id}`, but is otherwise the same
         * as [AccountService.update].
         */
        @MustBeClosed
        fun update(
            params: AccountUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<AccountUpdateResponse>

        /**
         * Returns a raw HTTP response for `put /accounts/{account_id}`, but is otherwise the same
         * as [AccountService.update].
         */
        @MustBeClosed
        fun update(
            accountId: String,
            params: AccountUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<AccountUpdateResponse> =
            update(params.toBuilder().accountId(accountId).build(), requestOptions)

        /**
         * Returns a raw HTTP response for `put /accounts/{account_id}`, but is otherwise the same
         * as [AccountService.update].
         */
        @MustBeClosed
        fun update(params: AccountUpdateParams): HttpResponseFor<AccountUpdateResponse> =
            update(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response for `put /accounts/{account_id}`, but is otherwise the same
         * as [AccountService.update].
         */
        @MustBeClosed
        fun update(
            accountId: String,
            params: AccountUpdateParams,
        ): HttpResponseFor<AccountUpdateResponse> =
            update(accountId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response for `get /accounts`, but is otherwise the same as
         * [AccountService.list].
         */
        @MustBeClosed
        fun list(
            params: AccountListParams = AccountListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<AccountListResponse>

        /**
         * Returns a raw HTTP response for `get /accounts`, but is otherwise the same as
         * [AccountService.list].
         */
        @MustBeClosed
        fun list(): HttpResponseFor<AccountListResponse> = list(AccountListParams.none())

        /**
         * Returns a raw HTTP response for `get /accounts`, but is otherwise the same as
         * [AccountService.list].
         */
        @MustBeClosed
        fun list(
            params: AccountListParams = AccountListParams.none()
        ): HttpResponseFor<AccountListResponse> = list(params, RequestOptions.none())

        /** @see list */
        @MustBeClosed
        fun list(requestOptions: RequestOptions): HttpResponseFor<AccountListResponse> =
            list(AccountListParams.none(), requestOptions)
    }
}

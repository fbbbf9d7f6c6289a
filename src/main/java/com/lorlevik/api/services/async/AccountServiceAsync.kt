/*
 * Declares the asynchronous account API, in which each account operation returns a
 * CompletableFuture. The top-level interface yields parsed response models, and its nested
 * WithRawResponse view yields the same models wrapped in HttpResponseFor. For create, retrieve,
 * update and list, the convenience overloads are default methods that fill in
 * RequestOptions.none() or an empty params object and delegate onward, so each operation leaves
 * one abstract overload, taking a params object plus RequestOptions, for an implementation to
 * supply. Path ids are folded into params before that call: retrieve and update set accountId on
 * params.toBuilder(), and a bare JsonValue for create becomes
 * AccountCreateParams.builder().body(body).build(). For example, retrieve(id) passes
 * AccountRetrieveParams.none() to the two-argument overload, which adds RequestOptions.none() and
 * reaches retrieve(params, requestOptions) with the id set on the params.
 */
package com.lorlevik.api.services.async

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
import com.lorlevik.api.services.async.accounts.AttributeServiceAsync
import com.lorlevik.api.services.async.accounts.BalanceServiceAsync
import com.lorlevik.api.services.async.accounts.CardBrandServiceAsync
import com.lorlevik.api.services.async.accounts.CardServiceAsync
import com.lorlevik.api.services.async.accounts.ConsentServiceAsync
import com.lorlevik.api.services.async.accounts.DetailServiceAsync
import com.lorlevik.api.services.async.accounts.PaymentHistoryServiceAsync
import com.lorlevik.api.services.async.accounts.PaymentInstrumentServiceAsync
import com.lorlevik.api.services.async.accounts.PayoffServiceAsync
import com.lorlevik.api.services.async.accounts.ProductServiceAsync
import com.lorlevik.api.services.async.accounts.SensitiveServiceAsync
import com.lorlevik.api.services.async.accounts.SubscriptionServiceAsync
import com.lorlevik.api.services.async.accounts.SyncEnrollmentServiceAsync
import com.lorlevik.api.services.async.accounts.SyncServiceAsync
import com.lorlevik.api.services.async.accounts.TransactionServiceAsync
import com.lorlevik.api.services.async.accounts.UpdateServiceAsync
import com.lorlevik.api.services.async.accounts.VerificationServiceAsync
import com.lorlevik.api.services.async.accounts.VerificationSessionServiceAsync
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * The Account Object represents a customer's checking, savings, credit card, loan, or bank line
 * account.
 */
interface AccountServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the provided options applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): AccountServiceAsync

    /**
     * The 18 sub-service accessors run from here through transactions() and are all abstract, so
     * an implementation decides whether repeated calls return one shared instance or a new one,
     * and callers should not rely on identity. Each name is paired with an accessor of the same
     * name in WithRawResponse whose return type is that sub-service's own WithRawResponse. Adding
     * or renaming an accessor here therefore needs the matching change there to keep the two views
     * aligned.
     */
    fun card(): CardServiceAsync

    fun paymentHistory(): PaymentHistoryServiceAsync

    fun verification(): VerificationServiceAsync

    /**
     * verification() and verificationSessions() return two separate interfaces,
     * VerificationServiceAsync and VerificationSessionServiceAsync, so each must be reached
     * through its own accessor. The same split holds for syncs() and syncEnrollment() just below.
     */
    fun verificationSessions(): VerificationSessionServiceAsync

    fun syncs(): SyncServiceAsync

    fun details(): DetailServiceAsync

    fun sensitive(): SensitiveServiceAsync

    fun syncEnrollment(): SyncEnrollmentServiceAsync

    fun consent(): ConsentServiceAsync

    fun payoffs(): PayoffServiceAsync

    fun balances(): BalanceServiceAsync

    fun cardBrands(): CardBrandServiceAsync

    fun updates(): UpdateServiceAsync

    fun products(): ProductServiceAsync

    fun subscriptions(): SubscriptionServiceAsync

    fun attributes(): AttributeServiceAsync

    fun paymentInstruments(): PaymentInstrumentServiceAsync

    /**
     * Several overload groups below have more than one candidate for a short call. Kotlin picks
     * the candidate that needs no default arguments. So list() goes to the zero-parameter default
     * method, which calls list(AccountListParams.none()); that resolves to the one-parameter
     * default, which adds RequestOptions.none() and reaches the abstract list(params,
     * requestOptions). update has no overload without params, unlike retrieve and list, so callers
     * must always build an AccountUpdateParams.
     */
    fun transactions(): TransactionServiceAsync

    /** Create a new Account. */
    fun create(params: AccountCreateParams): CompletableFuture<AccountCreateResponse> =
        create(params, RequestOptions.none())

    /** @see create */
    fun create(
        params: AccountCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AccountCreateResponse>

    /** @see create */
    fun create(
        body: JsonValue,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AccountCreateResponse> =
        create(AccountCreateParams.builder().body(body).build(), requestOptions)

    /** @see create */
    fun create(body: JsonValue): CompletableFuture<AccountCreateResponse> =
        create(body, RequestOptions.none())

    /** Retrieve the details of an Bank Account by ID. */
    fun retrieve(accountId: String): CompletableFuture<AccountRetrieveResponse> =
        retrieve(accountId, AccountRetrieveParams.none())

    /** @see retrieve */
    fun retrieve(
        accountId: String,
        params: AccountRetrieveParams = AccountRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AccountRetrieveResponse> =
        retrieve(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(
        accountId: String,
        params: AccountRetrieveParams = AccountRetrieveParams.none(),
    ): CompletableFuture<AccountRetrieveResponse> = retrieve(accountId, params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        params: AccountRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AccountRetrieveResponse>

    /** @see retrieve */
    fun retrieve(params: AccountRetrieveParams): CompletableFuture<AccountRetrieveResponse> =
        retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        accountId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<AccountRetrieveResponse> =
        retrieve(accountId, AccountRetrieveParams.none(), requestOptions)

    /** Update an Account. */
    fun update(
        accountId: String,
        params: AccountUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AccountUpdateResponse> =
        update(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see update */
    fun update(
        accountId: String,
        params: AccountUpdateParams,
    ): CompletableFuture<AccountUpdateResponse> = update(accountId, params, RequestOptions.none())

    /** @see update */
    fun update(params: AccountUpdateParams): CompletableFuture<AccountUpdateResponse> =
        update(params, RequestOptions.none())

    /** @see update */
    fun update(
        params: AccountUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AccountUpdateResponse>

    /** List Account objects */
    fun list(): CompletableFuture<AccountListResponse> =
        list(AccountListParams.none())

    /** @see list */
    fun list(
        params: AccountListParams = AccountListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AccountListResponse>

    /** @see list */
    fun list(
        params: AccountListParams = AccountListParams.none()
    ): CompletableFuture<AccountListResponse> =
        list(params, RequestOptions.none())

    /** @see list */
    fun list(requestOptions: RequestOptions): CompletableFuture<AccountListResponse> =
        list(AccountListParams.none(), requestOptions)

    /**
     * A view of [AccountServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the provided options applied.
         *
         * The original service is not modified.
         */
        fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): AccountServiceAsync.WithRawResponse

        // The raw-view accessors mirror the plain ones name for name and in the same order. Each
        // returns the WithRawResponse variant of that area's interface, so a caller who started
        // from withRawResponse() stays on the raw variant when moving into an account area.
        fun card(): CardServiceAsync.WithRawResponse

        fun paymentHistory(): PaymentHistoryServiceAsync.WithRawResponse

        fun verification(): VerificationServiceAsync.WithRawResponse

        fun verificationSessions(): VerificationSessionServiceAsync.WithRawResponse

        // As in the plain interface, syncs() and syncEnrollment() here return the raw views of two
        // distinct service interfaces, SyncServiceAsync.WithRawResponse and
        // SyncEnrollmentServiceAsync.WithRawResponse.
        fun syncs(): SyncServiceAsync.WithRawResponse

        fun details(): DetailServiceAsync.WithRawResponse

        fun sensitive(): SensitiveServiceAsync.WithRawResponse

        fun syncEnrollment(): SyncEnrollmentServiceAsync.WithRawResponse

        fun consent(): ConsentServiceAsync.WithRawResponse

        fun payoffs(): PayoffServiceAsync.WithRawResponse

        fun balances(): BalanceServiceAsync.WithRawResponse

        fun cardBrands(): CardBrandServiceAsync.WithRawResponse

        fun updates(): UpdateServiceAsync.WithRawResponse

        fun products(): ProductServiceAsync.WithRawResponse

        fun subscriptions(): SubscriptionServiceAsync.WithRawResponse

        fun attributes(): AttributeServiceAsync.WithRawResponse

        fun paymentInstruments(): PaymentInstrumentServiceAsync.WithRawResponse

        // The operations below follow the same layout as the plain interface. Each has default
        // overloads that delegate to one abstract params-plus-RequestOptions method, so an
        // implementation of this view supplies four operation methods (create, retrieve, update
        // and list), each returning a future of HttpResponseFor around the matching response
        // model. The JsonValue create overloads and the accountId overloads build their params
        // exactly as the plain ones do.
        fun transactions(): TransactionServiceAsync.WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [AccountServiceAsync.create].
         */
        fun create(
            params: AccountCreateParams
        ): CompletableFuture<HttpResponseFor<AccountCreateResponse>> =
            create(params, RequestOptions.none())

        /** @see create */
        fun create(
            params: AccountCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AccountCreateResponse>>

        /** @see create */
        fun create(
            body: JsonValue,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AccountCreateResponse>> =
            create(AccountCreateParams.builder().body(body).build(), requestOptions)

        /** @see create */
        fun create(body: JsonValue): CompletableFuture<HttpResponseFor<AccountCreateResponse>> =
            create(body, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [AccountServiceAsync.retrieve].
         */
        fun retrieve(
            accountId: String
        ): CompletableFuture<HttpResponseFor<AccountRetrieveResponse>> =
            retrieve(accountId, AccountRetrieveParams.none())

        /** @see retrieve */
        fun retrieve(
            accountId: String,
            params: AccountRetrieveParams = AccountRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AccountRetrieveResponse>> =
            retrieve(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see retrieve */
        fun retrieve(
            accountId: String,
            params: AccountRetrieveParams = AccountRetrieveParams.none(),
        ): CompletableFuture<HttpResponseFor<AccountRetrieveResponse>> =
            retrieve(accountId, params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            params: AccountRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AccountRetrieveResponse>>

        /** @see retrieve */
        fun retrieve(
            params: AccountRetrieveParams
        ): CompletableFuture<HttpResponseFor<AccountRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            accountId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<AccountRetrieveResponse>> =
            retrieve(accountId, AccountRetrieveParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [AccountServiceAsync.update].
         */
        fun update(
            accountId: String,
            params: AccountUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AccountUpdateResponse>> =
            update(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see update */
        fun update(
            accountId: String,
            params: AccountUpdateParams,
        ): CompletableFuture<HttpResponseFor<AccountUpdateResponse>> =
            update(accountId, params, RequestOptions.none())

        /** @see update */
        fun update(
            params: AccountUpdateParams
        ): CompletableFuture<HttpResponseFor<AccountUpdateResponse>> =
            update(params, RequestOptions.none())

        /** @see update */
        fun update(
            params: AccountUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AccountUpdateResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [AccountServiceAsync.list].
         */
        fun list(): CompletableFuture<HttpResponseFor<AccountListResponse>> =
            list(AccountListParams.none())

        /** @see list */
        fun list(
            params: AccountListParams = AccountListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AccountListResponse>>

        /** @see list */
        fun list(
            params: AccountListParams = AccountListParams.none()
        ): CompletableFuture<HttpResponseFor<AccountListResponse>> =
            list(params, RequestOptions.none())

        /** @see list */
        fun list(
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<AccountListResponse>> =
            list(AccountListParams.none(), requestOptions)
    }
}

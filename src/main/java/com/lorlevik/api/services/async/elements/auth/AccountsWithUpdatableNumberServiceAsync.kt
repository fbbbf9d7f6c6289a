package com.lorlevik.api.services.async.elements.auth

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.auth.accountswithupdatablenumbers.AccountsWithUpdatableNumberListParams
import com.lorlevik.api.models.elements.auth.accountswithupdatablenumbers.AccountsWithUpdatableNumberListResponse
import com.lorlevik.api.models.elements.auth.accountswithupdatablenumbers.AccountsWithUpdatableNumberUpdateParams
import com.lorlevik.api.models.elements.auth.accountswithupdatablenumbers.AccountsWithUpdatableNumberUpdateResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Asynchronous service for listing and updating accounts with updatable numbers.
 */
interface AccountsWithUpdatableNumberServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     */
    fun withOptions(
        modifier: Consumer<ClientOptions.Builder>
    ): AccountsWithUpdatableNumberServiceAsync

    /** @see update */
    fun update(
        accountId: String,
        params: AccountsWithUpdatableNumberUpdateParams,
    ): CompletableFuture<AccountsWithUpdatableNumberUpdateResponse> =
        update(accountId, params, RequestOptions.none())

    /**
     * Sets [accountId] on [params] and updates the account.
     */
    fun update(
        accountId: String,
        params: AccountsWithUpdatableNumberUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AccountsWithUpdatableNumberUpdateResponse> =
        update(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see update */
    fun update(
        params: AccountsWithUpdatableNumberUpdateParams
    ): CompletableFuture<AccountsWithUpdatableNumberUpdateResponse> =
        update(params, RequestOptions.none())

    /**
     * Updates the account described by [params].
     */
    fun update(
        params: AccountsWithUpdatableNumberUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AccountsWithUpdatableNumberUpdateResponse>

    /**
     * Lists accounts with updatable numbers.
     */
    fun list(
        params: AccountsWithUpdatableNumberListParams = AccountsWithUpdatableNumberListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AccountsWithUpdatableNumberListResponse>

    /** @see list */
    fun list(
        params: AccountsWithUpdatableNumberListParams = AccountsWithUpdatableNumberListParams.none()
    ): CompletableFuture<AccountsWithUpdatableNumberListResponse> =
        list(params, RequestOptions.none())

    /** @see list */
    fun list(
        requestOptions: RequestOptions
    ): CompletableFuture<AccountsWithUpdatableNumberListResponse> =
        list(AccountsWithUpdatableNumberListParams.none(), requestOptions)

    /** @see list */
    fun list(): CompletableFuture<AccountsWithUpdatableNumberListResponse> =
        list(AccountsWithUpdatableNumberListParams.none())

    /**
     * A view of [AccountsWithUpdatableNumberServiceAsync] that provides access to raw HTTP
     * responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         */
        fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): AccountsWithUpdatableNumberServiceAsync.WithRawResponse

        /** @see update */
        fun update(
            accountId: String,
            params: AccountsWithUpdatableNumberUpdateParams,
        ): CompletableFuture<HttpResponseFor<AccountsWithUpdatableNumberUpdateResponse>> =
            update(accountId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response for [AccountsWithUpdatableNumberServiceAsync.update].
         */
        fun update(
            accountId: String,
            params: AccountsWithUpdatableNumberUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AccountsWithUpdatableNumberUpdateResponse>> =
            update(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see update */
        fun update(
            params: AccountsWithUpdatableNumberUpdateParams
        ): CompletableFuture<HttpResponseFor<AccountsWithUpdatableNumberUpdateResponse>> =
            update(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response for [AccountsWithUpdatableNumberServiceAsync.update].
         */
        fun update(
            params: AccountsWithUpdatableNumberUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AccountsWithUpdatableNumberUpdateResponse>>

        /**
         * Returns a raw HTTP response for [AccountsWithUpdatableNumberServiceAsync.list].
         */
        fun list(
            params: AccountsWithUpdatableNumberListParams =
                AccountsWithUpdatableNumberListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AccountsWithUpdatableNumberListResponse>>

        /** @see list */
        fun list(
            params: AccountsWithUpdatableNumberListParams =
                AccountsWithUpdatableNumberListParams.none()
        ): CompletableFuture<HttpResponseFor<AccountsWithUpdatableNumberListResponse>> =
            list(params, RequestOptions.none())

        /** @see list */
        fun list(
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<AccountsWithUpdatableNumberListResponse>> =
            list(AccountsWithUpdatableNumberListParams.none(), requestOptions)

        /** @see list */
        fun list(): CompletableFuture<HttpResponseFor<AccountsWithUpdatableNumberListResponse>> =
            list(AccountsWithUpdatableNumberListParams.none())
    }
}

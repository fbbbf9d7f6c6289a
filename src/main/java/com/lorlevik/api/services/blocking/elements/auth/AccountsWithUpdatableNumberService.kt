package com.lorlevik.api.services.blocking.elements.auth

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.auth.accountswithupdatablenumbers.AccountsWithUpdatableNumberListParams
import com.lorlevik.api.models.elements.auth.accountswithupdatablenumbers.AccountsWithUpdatableNumberListResponse
import com.lorlevik.api.models.elements.auth.accountswithupdatablenumbers.AccountsWithUpdatableNumberUpdateParams
import com.lorlevik.api.models.elements.auth.accountswithupdatablenumbers.AccountsWithUpdatableNumberUpdateResponse
import java.util.function.Consumer

interface AccountsWithUpdatableNumberService {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): AccountsWithUpdatableNumberService

    /** Update the **accounts_with_updatable_number** account with the given ID. */
    fun update(
        accountId: String,
        params: AccountsWithUpdatableNumberUpdateParams,
    ): AccountsWithUpdatableNumberUpdateResponse =
        update(accountId, params, RequestOptions.none())

    /** @see update */
    fun update(
        accountId: String,
        params: AccountsWithUpdatableNumberUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): AccountsWithUpdatableNumberUpdateResponse =
        update(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see update */
    fun update(
        params: AccountsWithUpdatableNumberUpdateParams
    ): AccountsWithUpdatableNumberUpdateResponse = update(params, RequestOptions.none())

    /** @see update */
    fun update(
        params: AccountsWithUpdatableNumberUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): AccountsWithUpdatableNumberUpdateResponse

    /** List **accounts_with_updatable_number** accounts. */
    fun list(): AccountsWithUpdatableNumberListResponse = list(AccountsWithUpdatableNumberListParams.none())

    /** @see list */
    fun list(
        params: AccountsWithUpdatableNumberListParams = AccountsWithUpdatableNumberListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): AccountsWithUpdatableNumberListResponse

    /** @see list */
    fun list(
        params: AccountsWithUpdatableNumberListParams = AccountsWithUpdatableNumberListParams.none()
    ): AccountsWithUpdatableNumberListResponse = list(params, RequestOptions.none())

    /** @see list */
    fun list(requestOptions: RequestOptions): AccountsWithUpdatableNumberListResponse =
        list(AccountsWithUpdatableNumberListParams.none(), requestOptions)

    /**
     * A view of [AccountsWithUpdatableNumberService] that provides access to raw HTTP responses for
     * each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): AccountsWithUpdatableNumberService.WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [AccountsWithUpdatableNumberService.update].
         */
        @MustBeClosed
        fun update(
            accountId: String,
            params: AccountsWithUpdatableNumberUpdateParams,
        ): HttpResponseFor<AccountsWithUpdatableNumberUpdateResponse> =
            update(accountId, params, RequestOptions.none())

        /** @see update(accountId, params) */
        @MustBeClosed
        fun update(
            accountId: String,
            params: AccountsWithUpdatableNumberUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<AccountsWithUpdatableNumberUpdateResponse> =
            update(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see update(accountId, params) */
        @MustBeClosed
        fun update(
            params: AccountsWithUpdatableNumberUpdateParams
        ): HttpResponseFor<AccountsWithUpdatableNumberUpdateResponse> =
            update(params, RequestOptions.none())

        /** @see update(accountId, params) */
        @MustBeClosed
        fun update(
            params: AccountsWithUpdatableNumberUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<AccountsWithUpdatableNumberUpdateResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [AccountsWithUpdatableNumberService.list].
         */
        @MustBeClosed
        fun list(): HttpResponseFor<AccountsWithUpdatableNumberListResponse> =
            list(AccountsWithUpdatableNumberListParams.none())

        /** @see list */
        @MustBeClosed
        fun list(
            params: AccountsWithUpdatableNumberListParams = AccountsWithUpdatableNumberListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<AccountsWithUpdatableNumberListResponse>

        /** @see list */
        @MustBeClosed
        fun list(
            params: AccountsWithUpdatableNumberListParams = AccountsWithUpdatableNumberListParams.none()
        ): HttpResponseFor<AccountsWithUpdatableNumberListResponse> = list(params, RequestOptions.none())

        /** @see list */
        @MustBeClosed
        fun list(
            requestOptions: RequestOptions
        ): HttpResponseFor<AccountsWithUpdatableNumberListResponse> =
            list(AccountsWithUpdatableNumberListParams.none(), requestOptions)
    }
}

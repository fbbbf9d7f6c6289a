package com.lorlevik.api.services.async.elements

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.balancetransfer.BalanceTransferCreateAuthTokenParams
import com.lorlevik.api.models.elements.balancetransfer.BalanceTransferCreateAuthTokenResponse
import com.lorlevik.api.models.elements.balancetransfer.BalanceTransferListAccountsParams
import com.lorlevik.api.models.elements.balancetransfer.BalanceTransferListAccountsResponse
import com.lorlevik.api.models.elements.balancetransfer.BalanceTransferUpdateSessionParams
import com.lorlevik.api.models.elements.balancetransfer.BalanceTransferUpdateSessionResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

interface BalanceTransferServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the provided client options modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): BalanceTransferServiceAsync

    /**
     * Creates an auth token for balance transfers.
     */
    fun createAuthToken(): CompletableFuture<BalanceTransferCreateAuthTokenResponse> =
        createAuthToken(BalanceTransferCreateAuthTokenParams.none())

    /** @see createAuthToken */
    fun createAuthToken(
        params: BalanceTransferCreateAuthTokenParams =
            BalanceTransferCreateAuthTokenParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<BalanceTransferCreateAuthTokenResponse>

    /** @see createAuthToken */
    fun createAuthToken(
        params: BalanceTransferCreateAuthTokenParams =
            BalanceTransferCreateAuthTokenParams.none()
    ): CompletableFuture<BalanceTransferCreateAuthTokenResponse> =
        createAuthToken(params, RequestOptions.none())

    /** @see createAuthToken */
    fun createAuthToken(
        requestOptions: RequestOptions
    ): CompletableFuture<BalanceTransferCreateAuthTokenResponse> =
        createAuthToken(BalanceTransferCreateAuthTokenParams.none(), requestOptions)

    /**
     * List all accounts enabled for balance transfers.
     */
    fun listAccounts(): CompletableFuture<BalanceTransferListAccountsResponse> =
        listAccounts(BalanceTransferListAccountsParams.none())

    /** @see listAccounts */
    fun listAccounts(
        params: BalanceTransferListAccountsParams = BalanceTransferListAccountsParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<BalanceTransferListAccountsResponse>

    /** @see listAccounts */
    fun listAccounts(
        params: BalanceTransferListAccountsParams = BalanceTransferListAccountsParams.none()
    ): CompletableFuture<BalanceTransferListAccountsResponse> =
        listAccounts(params, RequestOptions.none())

    /** @see listAccounts */
    fun listAccounts(
        requestOptions: RequestOptions
    ): CompletableFuture<BalanceTransferListAccountsResponse> =
        listAccounts(BalanceTransferListAccountsParams.none(), requestOptions)

    /**
     * Updates a Balance Transfer session.
     */
    fun updateSession(
        params: BalanceTransferUpdateSessionParams
    ): CompletableFuture<BalanceTransferUpdateSessionResponse> =
        updateSession(params, RequestOptions.none())

    /** @see updateSession */
    fun updateSession(
        params: BalanceTransferUpdateSessionParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<BalanceTransferUpdateSessionResponse>

    /**
     * Updates a Balance Transfer session with the given raw body.
     */
    fun updateSession(
        body: JsonValue,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<BalanceTransferUpdateSessionResponse> =
        updateSession(BalanceTransferUpdateSessionParams.builder().body(body).build(), requestOptions)

    /** @see updateSession */
    fun updateSession(body: JsonValue): CompletableFuture<BalanceTransferUpdateSessionResponse> =
        updateSession(body, RequestOptions.none())

    /**
     * A view of [BalanceTransferServiceAsync] that provides access to raw HTTP responses for each
     * method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the provided client options modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [BalanceTransferServiceAsync.createAuthToken].
         */
        fun createAuthToken():
            CompletableFuture<HttpResponseFor<BalanceTransferCreateAuthTokenResponse>> =
            createAuthToken(BalanceTransferCreateAuthTokenParams.none())

        /** @see createAuthToken */
        fun createAuthToken(
            params: BalanceTransferCreateAuthTokenParams =
                BalanceTransferCreateAuthTokenParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<BalanceTransferCreateAuthTokenResponse>>

        /** @see createAuthToken */
        fun createAuthToken(
            params: BalanceTransferCreateAuthTokenParams =
                BalanceTransferCreateAuthTokenParams.none()
        ): CompletableFuture<HttpResponseFor<BalanceTransferCreateAuthTokenResponse>> =
            createAuthToken(params, RequestOptions.none())

        /** @see createAuthToken */
        fun createAuthToken(
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<BalanceTransferCreateAuthTokenResponse>> =
            createAuthToken(BalanceTransferCreateAuthTokenParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [BalanceTransferServiceAsync.listAccounts].
         */
        fun listAccounts():
            CompletableFuture<HttpResponseFor<BalanceTransferListAccountsResponse>> =
            listAccounts(BalanceTransferListAccountsParams.none())

        /** @see listAccounts */
        fun listAccounts(
            params: BalanceTransferListAccountsParams = BalanceTransferListAccountsParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<BalanceTransferListAccountsResponse>>

        /** @see listAccounts */
        fun listAccounts(
            params: BalanceTransferListAccountsParams = BalanceTransferListAccountsParams.none()
        ): CompletableFuture<HttpResponseFor<BalanceTransferListAccountsResponse>> =
            listAccounts(params, RequestOptions.none())

        /** @see listAccounts */
        fun listAccounts(
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<BalanceTransferListAccountsResponse>> =
            listAccounts(BalanceTransferListAccountsParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [BalanceTransferServiceAsync.updateSession].
         */
        fun updateSession(
            params: BalanceTransferUpdateSessionParams
        ): CompletableFuture<HttpResponseFor<BalanceTransferUpdateSessionResponse>> =
            updateSession(params, RequestOptions.none())

        /** @see updateSession */
        fun updateSession(
            params: BalanceTransferUpdateSessionParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<BalanceTransferUpdateSessionResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [BalanceTransferServiceAsync.updateSession].
         */
        fun updateSession(
            body: JsonValue,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<BalanceTransferUpdateSessionResponse>> =
            updateSession(BalanceTransferUpdateSessionParams.builder().body(body).build(), requestOptions)

        /** @see updateSession */
        fun updateSession(
            body: JsonValue
        ): CompletableFuture<HttpResponseFor<BalanceTransferUpdateSessionResponse>> =
            updateSession(body, RequestOptions.none())
    }
}

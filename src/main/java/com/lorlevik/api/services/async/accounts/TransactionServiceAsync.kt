package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.transactions.TransactionListParams
import com.lorlevik.api.models.accounts.transactions.TransactionListResponse
import com.lorlevik.api.models.accounts.transactions.TransactionRetrieveParams
import com.lorlevik.api.models.accounts.transactions.TransactionRetrieveResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Implementations supply only withRawResponse, withOptions and the two-argument retrieve and list
 * that take params and requestOptions. Every other overload funnels into those two.
 */
interface TransactionServiceAsync {

    /**
     * Returns a view object with methods for handling HTTP requests, but which returns raw API
     * responses instead of parsed ones.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service that modifies the HTTP client to apply the given client
     * options to each request.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): TransactionServiceAsync

    /**
     * In Kotlin, a two-argument call resolves here rather than to the next overload, because a
     * candidate that needs no default values is preferred. Java callers do not see Kotlin default
     * arguments, so this explicit form is the only two-argument retrieve they get.
     */
    fun retrieve(
        accTxnId: String,
        params: TransactionRetrieveParams
    ): CompletableFuture<TransactionRetrieveResponse> =
        retrieve(accTxnId, params, RequestOptions.none())

    /**
     * The accTxnId is set on the builder after params are loaded into it, so the argument is
     * applied last and takes precedence over any id already in params.
     */
    fun retrieve(
        accTxnId: String,
        params: TransactionRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none()
    ): CompletableFuture<TransactionRetrieveResponse> =
        retrieve(params.toBuilder().accTxnId(accTxnId).build(), requestOptions)

    /**
     * Same role as the two-argument overload: an exact match that Kotlin prefers, and a short form
     * that Java can call.
     */
    fun retrieve(params: TransactionRetrieveParams): CompletableFuture<TransactionRetrieveResponse> =
        retrieve(params, RequestOptions.none())

    /**
     * When this is called directly, the transaction id comes only from params. No other argument
     * sets it.
     */
    fun retrieve(
        params: TransactionRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none()
    ): CompletableFuture<TransactionRetrieveResponse>

    /**
     * A call to list(id) passes through this method, then the two-argument overload, then the
     * three-argument one, and finally reaches the abstract list(params, requestOptions).
     */
    fun list(accountId: String): CompletableFuture<TransactionListResponse> =
        list(accountId, TransactionListParams.none())

    /**
     * The accountId is applied after params are loaded into the builder, so the argument takes
     * precedence over any id already in params.
     */
    fun list(
        accountId: String,
        params: TransactionListParams = TransactionListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none()
    ): CompletableFuture<TransactionListResponse> =
        list(params.toBuilder().accountId(accountId).build(), requestOptions)

    /**
     * This form is chosen over the three-argument one for two-argument calls, since it needs no
     * defaults.
     */
    fun list(
        accountId: String,
        params: TransactionListParams = TransactionListParams.none()
    ): CompletableFuture<TransactionListResponse> =
        list(accountId, params, RequestOptions.none())

    /**
     * When this is called directly, the account id comes only from params.
     */
    fun list(
        params: TransactionListParams,
        requestOptions: RequestOptions = RequestOptions.none()
    ): CompletableFuture<TransactionListResponse>

    fun list(params: TransactionListParams): CompletableFuture<TransactionListResponse> =
        list(params, RequestOptions.none())

    /**
     * This covers calls that pass options but no params. Positionally, the second argument here is
     * RequestOptions, not TransactionListParams.
     */
    fun list(
        accountId: String,
        requestOptions: RequestOptions
    ): CompletableFuture<TransactionListResponse> =
        list(accountId, TransactionListParams.none(), requestOptions)

    /**
     * A view of [TransactionServiceAsync] that provides access to raw HTTP responses for each
     * method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service that modifies the HTTP client to apply the given client
         * options to each request.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [TransactionServiceAsync.retrieve].
         */
        fun retrieve(
            accTxnId: String,
            params: TransactionRetrieveParams
        ): CompletableFuture<HttpResponseFor<TransactionRetrieveResponse>> =
            retrieve(accTxnId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [TransactionServiceAsync.retrieve].
         */
        fun retrieve(
            accTxnId: String,
            params: TransactionRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none()
        ): CompletableFuture<HttpResponseFor<TransactionRetrieveResponse>> =
            retrieve(params.toBuilder().accTxnId(accTxnId).build(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [TransactionServiceAsync.retrieve].
         */
        fun retrieve(
            params: TransactionRetrieveParams
        ): CompletableFuture<HttpResponseFor<TransactionRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [TransactionServiceAsync.retrieve].
         */
        fun retrieve(
            params: TransactionRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none()
        ): CompletableFuture<HttpResponseFor<TransactionRetrieveResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [TransactionServiceAsync.list].
         */
        fun list(accountId: String): CompletableFuture<HttpResponseFor<TransactionListResponse>> =
            list(accountId, TransactionListParams.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [TransactionServiceAsync.list].
         */
        fun list(
            accountId: String,
            params: TransactionListParams = TransactionListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none()
        ): CompletableFuture<HttpResponseFor<TransactionListResponse>> =
            list(params.toBuilder().accountId(accountId).build(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [TransactionServiceAsync.list].
         */
        fun list(
            accountId: String,
            params: TransactionListParams = TransactionListParams.none()
        ): CompletableFuture<HttpResponseFor<TransactionListResponse>> =
            list(accountId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [TransactionServiceAsync.list].
         */
        fun list(
            params: TransactionListParams,
            requestOptions: RequestOptions = RequestOptions.none()
        ): CompletableFuture<HttpResponseFor<TransactionListResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [TransactionServiceAsync.list].
         */
        fun list(
            params: TransactionListParams
        ): CompletableFuture<HttpResponseFor<TransactionListResponse>> =
            list(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [TransactionServiceAsync.list].
         */
        fun list(
            accountId: String,
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<TransactionListResponse>> =
            list(accountId, TransactionListParams.none(), requestOptions)
    }
}

package com.lorlevik.api.services.async.simulate.accounts

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.simulate.accounts.transactions.TransactionCreateParams
import com.lorlevik.api.models.simulate.accounts.transactions.TransactionCreateResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

interface TransactionServiceAsync {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): TransactionServiceAsync

    /** Simulates a transaction on the given account. */
    fun create(accountId: String): CompletableFuture<TransactionCreateResponse> =
        create(accountId, TransactionCreateParams.none())

    fun create(
        accountId: String,
        params: TransactionCreateParams = TransactionCreateParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<TransactionCreateResponse> =
        create(params.toBuilder().accountId(accountId).build(), requestOptions)

    fun create(
        accountId: String,
        params: TransactionCreateParams = TransactionCreateParams.none(),
    ): CompletableFuture<TransactionCreateResponse> =
        create(accountId, params, RequestOptions.none())

    fun create(
        params: TransactionCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<TransactionCreateResponse>

    fun create(params: TransactionCreateParams): CompletableFuture<TransactionCreateResponse> =
        create(params, RequestOptions.none())

    fun create(
        accountId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<TransactionCreateResponse> =
        create(accountId, TransactionCreateParams.none(), requestOptions)

    /** A view of [TransactionServiceAsync] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** Returns a raw HTTP response, but is otherwise the same as [TransactionServiceAsync.create]. */
        fun create(
            accountId: String,
        ): CompletableFuture<HttpResponseFor<TransactionCreateResponse>> =
            create(accountId, TransactionCreateParams.none())

        fun create(
            accountId: String,
            params: TransactionCreateParams = TransactionCreateParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<TransactionCreateResponse>> =
            create(params.toBuilder().accountId(accountId).build(), requestOptions)

        fun create(
            accountId: String,
            params: TransactionCreateParams = TransactionCreateParams.none(),
        ): CompletableFuture<HttpResponseFor<TransactionCreateResponse>> =
            create(accountId, params, RequestOptions.none())

        fun create(
            params: TransactionCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<TransactionCreateResponse>>

        fun create(
            params: TransactionCreateParams,
        ): CompletableFuture<HttpResponseFor<TransactionCreateResponse>> =
            create(params, RequestOptions.none())

        fun create(
            accountId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<TransactionCreateResponse>> =
            create(accountId, TransactionCreateParams.none(), requestOptions)
    }
}

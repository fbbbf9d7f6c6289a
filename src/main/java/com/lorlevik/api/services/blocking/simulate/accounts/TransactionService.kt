package com.lorlevik.api.services.blocking.simulate.accounts

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.simulate.accounts.transactions.TransactionCreateParams
import com.lorlevik.api.models.simulate.accounts.transactions.TransactionCreateResponse
import java.util.function.Consumer

/**
 * Blocking service for simulated account transactions. Every create overload ends up in
 * create(params, requestOptions), which is the only abstract one.
 */
interface TransactionService {
    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): TransactionService

    /**
     * Sends empty params and default request options for the given account.
     */
    fun create(accountId: String): TransactionCreateResponse =
        create(accountId, TransactionCreateParams.none())

    /**
     * The accountId argument is set last on the builder, so it replaces any account id already
     * held in params.
     */
    fun create(
        accountId: String,
        params: TransactionCreateParams = TransactionCreateParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): TransactionCreateResponse =
        create(params.toBuilder().accountId(accountId).build(), requestOptions)

    /**
     * Same as the overload above, but always with default request options.
     */
    fun create(
        accountId: String,
        params: TransactionCreateParams = TransactionCreateParams.none(),
    ): TransactionCreateResponse = create(accountId, params, RequestOptions.none())

    /**
     * Implementations supply only this overload; all the others delegate to it. Omitted params or
     * request options fall back to their none() values.
     */
    fun create(
        params: TransactionCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): TransactionCreateResponse

    fun create(params: TransactionCreateParams): TransactionCreateResponse =
        create(params, RequestOptions.none())

    /**
     * Uses empty params together with the given request options.
     */
    fun create(accountId: String, requestOptions: RequestOptions): TransactionCreateResponse =
        create(accountId, TransactionCreateParams.none(), requestOptions)

    /**
     * A view of [TransactionService] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [TransactionService.create].
         */
        @MustBeClosed
        fun create(accountId: String): HttpResponseFor<TransactionCreateResponse> =
            create(accountId, TransactionCreateParams.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [TransactionService.create].
         */
        @MustBeClosed
        fun create(
            accountId: String,
            params: TransactionCreateParams = TransactionCreateParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<TransactionCreateResponse> =
            create(params.toBuilder().accountId(accountId).build(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [TransactionService.create].
         */
        @MustBeClosed
        fun create(
            accountId: String,
            params: TransactionCreateParams = TransactionCreateParams.none(),
        ): HttpResponseFor<TransactionCreateResponse> =
            create(accountId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [TransactionService.create].
         */
        @MustBeClosed
        fun create(
            params: TransactionCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<TransactionCreateResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [TransactionService.create].
         */
        @MustBeClosed
        fun create(params: TransactionCreateParams): HttpResponseFor<TransactionCreateResponse> =
            create(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [TransactionService.create].
         */
        @MustBeClosed
        fun create(
            accountId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<TransactionCreateResponse> =
            create(accountId, TransactionCreateParams.none(), requestOptions)
    }
}

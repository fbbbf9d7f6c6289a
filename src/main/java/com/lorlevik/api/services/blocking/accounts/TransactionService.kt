package com.lorlevik.api.services.blocking.accounts

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.transactions.TransactionListParams
import com.lorlevik.api.models.accounts.transactions.TransactionListResponse
import com.lorlevik.api.models.accounts.transactions.TransactionRetrieveParams
import com.lorlevik.api.models.accounts.transactions.TransactionRetrieveResponse
import java.util.function.Consumer

/** The transactions of an account. */
interface TransactionService {

    /** A view of this service that returns raw HTTP responses. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): TransactionService

    /** Retrieve a transaction of an account. */
    fun retrieve(accTxnId: String, params: TransactionRetrieveParams): TransactionRetrieveResponse =
        retrieve(accTxnId, params, RequestOptions.none())

    fun retrieve(
        accTxnId: String,
        params: TransactionRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): TransactionRetrieveResponse =
        retrieve(params.toBuilder().accTxnId(accTxnId).build(), requestOptions)

    fun retrieve(params: TransactionRetrieveParams): TransactionRetrieveResponse =
        retrieve(params, RequestOptions.none())

    fun retrieve(
        params: TransactionRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): TransactionRetrieveResponse

    /** List the transactions of an account. */
    fun list(accountId: String): TransactionListResponse =
        list(accountId, TransactionListParams.none())

    fun list(
        accountId: String,
        params: TransactionListParams = TransactionListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): TransactionListResponse =
        list(params.toBuilder().accountId(accountId).build(), requestOptions)

    fun list(
        accountId: String,
        params: TransactionListParams = TransactionListParams.none(),
    ): TransactionListResponse =
        list(accountId, params, RequestOptions.none())

    fun list(
        params: TransactionListParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): TransactionListResponse

    fun list(params: TransactionListParams): TransactionListResponse =
        list(params, RequestOptions.none())

    fun list(accountId: String, requestOptions: RequestOptions): TransactionListResponse =
        list(accountId, TransactionListParams.none(), requestOptions)

    /** A view of [TransactionService] that returns raw HTTP responses. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** Same as [TransactionService.retrieve], but returns the raw HTTP response. */
        @MustBeClosed
        fun retrieve(
            accTxnId: String,
            params: TransactionRetrieveParams,
        ): HttpResponseFor<TransactionRetrieveResponse> =
            retrieve(accTxnId, params, RequestOptions.none())

        @MustBeClosed
        fun retrieve(
            accTxnId: String,
            params: TransactionRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<TransactionRetrieveResponse> =
            retrieve(params.toBuilder().accTxnId(accTxnId).build(), requestOptions)

        @MustBeClosed
        fun retrieve(
            params: TransactionRetrieveParams
        ): HttpResponseFor<TransactionRetrieveResponse> =
            retrieve(params, RequestOptions.none())

        @MustBeClosed
        fun retrieve(
            params: TransactionRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<TransactionRetrieveResponse>

        /** Same as [TransactionService.list], but returns the raw HTTP response. */
        @MustBeClosed
        fun list(accountId: String): HttpResponseFor<TransactionListResponse> =
            list(accountId, TransactionListParams.none())

        @MustBeClosed
        fun list(
            accountId: String,
            params: TransactionListParams = TransactionListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<TransactionListResponse> =
            list(params.toBuilder().accountId(accountId).build(), requestOptions)

        @MustBeClosed
        fun list(
            accountId: String,
            params: TransactionListParams = TransactionListParams.none(),
        ): HttpResponseFor<TransactionListResponse> =
            list(accountId, params, RequestOptions.none())

        @MustBeClosed
        fun list(
            params: TransactionListParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<TransactionListResponse>

        @MustBeClosed
        fun list(params: TransactionListParams): HttpResponseFor<TransactionListResponse> =
            list(params, RequestOptions.none())

        @MustBeClosed
        fun list(
            accountId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<TransactionListResponse> =
            list(accountId, TransactionListParams.none(), requestOptions)
    }
}

package com.lorlevik.api.services.async.elements.accounts

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.accounts.details.DetailRetrieveParams
import com.lorlevik.api.models.elements.accounts.details.DetailRetrieveResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/** Account details */
interface DetailServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): DetailServiceAsync

    /** Returns an object containing details for the specified Account. */
    fun retrieve(accountId: String): CompletableFuture<DetailRetrieveResponse> =
        retrieve(accountId, DetailRetrieveParams.none())

    /** @see retrieve */
    fun retrieve(
        accountId: String,
        params: DetailRetrieveParams = DetailRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<DetailRetrieveResponse> =
        retrieve(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(
        accountId: String,
        params: DetailRetrieveParams = DetailRetrieveParams.none(),
    ): CompletableFuture<DetailRetrieveResponse> = retrieve(accountId, params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        params: DetailRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<DetailRetrieveResponse>

    /** @see retrieve */
    fun retrieve(params: DetailRetrieveParams): CompletableFuture<DetailRetrieveResponse> =
        retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(accountId: String, requestOptions: RequestOptions): CompletableFuture<DetailRetrieveResponse> =
        retrieve(accountId, DetailRetrieveParams.none(), requestOptions)

    /** A view of [DetailServiceAsync] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response for `get /elements/accounts/{account_id}/details`, but is
         * otherwise the same as [DetailServiceAsync.retrieve].
         */
        fun retrieve(accountId: String): CompletableFuture<HttpResponseFor<DetailRetrieveResponse>> =
            retrieve(accountId, DetailRetrieveParams.none())

        /** @see retrieve */
        fun retrieve(
            accountId: String,
            params: DetailRetrieveParams = DetailRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<DetailRetrieveResponse>> =
            retrieve(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see retrieve */
        fun retrieve(
            accountId: String,
            params: DetailRetrieveParams = DetailRetrieveParams.none(),
        ): CompletableFuture<HttpResponseFor<DetailRetrieveResponse>> =
            retrieve(accountId, params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            params: DetailRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<DetailRetrieveResponse>>

        /** @see retrieve */
        fun retrieve(params: DetailRetrieveParams): CompletableFuture<HttpResponseFor<DetailRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            accountId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<DetailRetrieveResponse>> =
            retrieve(accountId, DetailRetrieveParams.none(), requestOptions)
    }
}

package com.lorlevik.api.services.blocking.elements.accounts

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.accounts.details.DetailRetrieveParams
import com.lorlevik.api.models.elements.accounts.details.DetailRetrieveResponse
import java.util.function.Consumer

/** Account details */
interface DetailService {

    /**
     * Returns a [DetailService] view that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the provided options applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): DetailService

    /** Returns an object containing details for the specified Account. */
    fun retrieve(accountId: String): DetailRetrieveResponse =
        retrieve(accountId, DetailRetrieveParams.none())

    /** @see retrieve */
    fun retrieve(
        accountId: String,
        params: DetailRetrieveParams = DetailRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): DetailRetrieveResponse = retrieve(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(
        accountId: String,
        params: DetailRetrieveParams = DetailRetrieveParams.none(),
    ): DetailRetrieveResponse = retrieve(accountId, params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        params: DetailRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): DetailRetrieveResponse

    /** @see retrieve */
    fun retrieve(params: DetailRetrieveParams): DetailRetrieveResponse =
        retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(accountId: String, requestOptions: RequestOptions): DetailRetrieveResponse =
        retrieve(accountId, DetailRetrieveParams.none(), requestOptions)

    /** A view of [DetailService] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the provided options applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response for `get /elements/accounts/{account_id}/details`, but is
         * otherwise the same as [DetailService.retrieve].
         */
        @MustBeClosed
        fun retrieve(accountId: String): HttpResponseFor<DetailRetrieveResponse> =
            retrieve(accountId, DetailRetrieveParams.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            accountId: String,
            params: DetailRetrieveParams = DetailRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<DetailRetrieveResponse> =
            retrieve(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            accountId: String,
            params: DetailRetrieveParams = DetailRetrieveParams.none(),
        ): HttpResponseFor<DetailRetrieveResponse> =
            retrieve(accountId, params, RequestOptions.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            params: DetailRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<DetailRetrieveResponse>

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(params: DetailRetrieveParams): HttpResponseFor<DetailRetrieveResponse> =
            retrieve(params, RequestOptions.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            accountId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<DetailRetrieveResponse> =
            retrieve(accountId, DetailRetrieveParams.none(), requestOptions)
    }
}

package com.lorlevik.api.services.async

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.merchants.MerchantListParams
import com.lorlevik.api.models.merchants.MerchantListResponse
import com.lorlevik.api.models.merchants.MerchantRetrieveParams
import com.lorlevik.api.models.merchants.MerchantRetrieveResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

interface MerchantServiceAsync {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): MerchantServiceAsync

    /** Retrieve a merchant. */
    fun retrieve(mchId: String): CompletableFuture<MerchantRetrieveResponse> =
        retrieve(mchId, MerchantRetrieveParams.none())

    /** @see retrieve */
    fun retrieve(
        mchId: String,
        params: MerchantRetrieveParams = MerchantRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<MerchantRetrieveResponse> =
        retrieve(params.toBuilder().mchId(mchId).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(
        mchId: String,
        params: MerchantRetrieveParams = MerchantRetrieveParams.none(),
    ): CompletableFuture<MerchantRetrieveResponse> = retrieve(mchId, params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        params: MerchantRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<MerchantRetrieveResponse>

    /** @see retrieve */
    fun retrieve(params: MerchantRetrieveParams): CompletableFuture<MerchantRetrieveResponse> =
        retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        mchId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<MerchantRetrieveResponse> =
        retrieve(mchId, MerchantRetrieveParams.none(), requestOptions)

    /** List merchants. */
    fun list(): CompletableFuture<MerchantListResponse> = list(MerchantListParams.none())

    /** @see list */
    fun list(
        params: MerchantListParams = MerchantListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<MerchantListResponse>

    /** @see list */
    fun list(
        params: MerchantListParams = MerchantListParams.none(),
    ): CompletableFuture<MerchantListResponse> = list(params, RequestOptions.none())

    /** @see list */
    fun list(requestOptions: RequestOptions): CompletableFuture<MerchantListResponse> =
        list(MerchantListParams.none(), requestOptions)

    /** A view of [MerchantServiceAsync] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** Raw form of [MerchantServiceAsync.retrieve]. */
        fun retrieve(mchId: String): CompletableFuture<HttpResponseFor<MerchantRetrieveResponse>> =
            retrieve(mchId, MerchantRetrieveParams.none())

        /** @see retrieve */
        fun retrieve(
            mchId: String,
            params: MerchantRetrieveParams = MerchantRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<MerchantRetrieveResponse>> =
            retrieve(params.toBuilder().mchId(mchId).build(), requestOptions)

        /** @see retrieve */
        fun retrieve(
            mchId: String,
            params: MerchantRetrieveParams = MerchantRetrieveParams.none(),
        ): CompletableFuture<HttpResponseFor<MerchantRetrieveResponse>> =
            retrieve(mchId, params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            params: MerchantRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<MerchantRetrieveResponse>>

        /** @see retrieve */
        fun retrieve(
            params: MerchantRetrieveParams,
        ): CompletableFuture<HttpResponseFor<MerchantRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            mchId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<MerchantRetrieveResponse>> =
            retrieve(mchId, MerchantRetrieveParams.none(), requestOptions)

        /** Raw form of [MerchantServiceAsync.list]. */
        fun list(): CompletableFuture<HttpResponseFor<MerchantListResponse>> =
            list(MerchantListParams.none())

        /** @see list */
        fun list(
            params: MerchantListParams = MerchantListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<MerchantListResponse>>

        /** @see list */
        fun list(
            params: MerchantListParams = MerchantListParams.none(),
        ): CompletableFuture<HttpResponseFor<MerchantListResponse>> =
            list(params, RequestOptions.none())

        /** @see list */
        fun list(
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<MerchantListResponse>> =
            list(MerchantListParams.none(), requestOptions)
    }
}

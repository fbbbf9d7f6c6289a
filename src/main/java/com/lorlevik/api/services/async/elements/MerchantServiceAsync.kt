package com.lorlevik.api.services.async.elements

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.merchants.MerchantListParams
import com.lorlevik.api.models.elements.merchants.MerchantListResponse
import com.lorlevik.api.models.elements.merchants.MerchantRetrieveParams
import com.lorlevik.api.models.elements.merchants.MerchantRetrieveResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

interface MerchantServiceAsync {

    /**
     * Returns a [MerchantServiceAsync.WithRawResponse] view of this service, which provides
     * access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): MerchantServiceAsync

    /**
     * Returns specified merchant
     *
     * Returns the merchant details with the specified **mchId**.
     */
    fun retrieve(mchId: String): CompletableFuture<MerchantRetrieveResponse> =
        retrieve(mchId, MerchantRetrieveParams.none())

    /** @see [retrieve] */
    fun retrieve(
        mchId: String,
        params: MerchantRetrieveParams = MerchantRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<MerchantRetrieveResponse> =
        retrieve(params.toBuilder().mchId(mchId).build(), requestOptions)

    /** @see [retrieve] */
    fun retrieve(
        mchId: String,
        params: MerchantRetrieveParams = MerchantRetrieveParams.none(),
    ): CompletableFuture<MerchantRetrieveResponse> =
        retrieve(mchId, params, RequestOptions.none())

    /** @see [retrieve] */
    fun retrieve(
        params: MerchantRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<MerchantRetrieveResponse>

    /** @see [retrieve] */
    fun retrieve(params: MerchantRetrieveParams): CompletableFuture<MerchantRetrieveResponse> =
        retrieve(params, RequestOptions.none())

    /** @see [retrieve] */
    fun retrieve(
        mchId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<MerchantRetrieveResponse> =
        retrieve(mchId, MerchantRetrieveParams.none(), requestOptions)

    /**
     * Returns merchants
     *
     * Returns a list of available merchants.
     */
    fun list(): CompletableFuture<MerchantListResponse> = list(MerchantListParams.none())

    /** @see [list] */
    fun list(
        params: MerchantListParams = MerchantListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<MerchantListResponse>

    /** @see [list] */
    fun list(
        params: MerchantListParams = MerchantListParams.none()
    ): CompletableFuture<MerchantListResponse> = list(params, RequestOptions.none())

    /** @see [list] */
    fun list(requestOptions: RequestOptions): CompletableFuture<MerchantListResponse> =
        list(MerchantListParams.none(), requestOptions)

    /**
     * A view of [MerchantServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [MerchantServiceAsync.retrieve].
         */
        fun retrieve(
            mchId: String
        ): CompletableFuture<HttpResponseFor<MerchantRetrieveResponse>> =
            retrieve(mchId, MerchantRetrieveParams.none())

        /** @see [retrieve] */
        fun retrieve(
            mchId: String,
            params: MerchantRetrieveParams = MerchantRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<MerchantRetrieveResponse>> =
            retrieve(params.toBuilder().mchId(mchId).build(), requestOptions)

        /** @see [retrieve] */
        fun retrieve(
            mchId: String,
            params: MerchantRetrieveParams = MerchantRetrieveParams.none(),
        ): CompletableFuture<HttpResponseFor<MerchantRetrieveResponse>> =
            retrieve(mchId, params, RequestOptions.none())

        /** @see [retrieve] */
        fun retrieve(
            params: MerchantRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<MerchantRetrieveResponse>>

        /** @see [retrieve] */
        fun retrieve(
            params: MerchantRetrieveParams
        ): CompletableFuture<HttpResponseFor<MerchantRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /** @see [retrieve] */
        fun retrieve(
            mchId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<MerchantRetrieveResponse>> =
            retrieve(mchId, MerchantRetrieveParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [MerchantServiceAsync.list].
         */
        fun list(): CompletableFuture<HttpResponseFor<MerchantListResponse>> =
            list(MerchantListParams.none())

        /** @see [list] */
        fun list(
            params: MerchantListParams = MerchantListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<MerchantListResponse>>

        /** @see [list] */
        fun list(
            params: MerchantListParams = MerchantListParams.none()
        ): CompletableFuture<HttpResponseFor<MerchantListResponse>> =
            list(params, RequestOptions.none())

        /** @see [list] */
        fun list(
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<MerchantListResponse>> =
            list(MerchantListParams.none(), requestOptions)
    }
}

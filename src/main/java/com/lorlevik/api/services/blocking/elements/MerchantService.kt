package com.lorlevik.api.services.blocking.elements

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.merchants.MerchantListParams
import com.lorlevik.api.models.elements.merchants.MerchantListResponse
import com.lorlevik.api.models.elements.merchants.MerchantRetrieveParams
import com.lorlevik.api.models.elements.merchants.MerchantRetrieveResponse
import java.util.function.Consumer

interface MerchantService {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): MerchantService

    /** Read a specific `Merchant`. */
    fun retrieve(mchId: String): MerchantRetrieveResponse =
        retrieve(mchId, MerchantRetrieveParams.none())

    /** @see [retrieve] */
    fun retrieve(
        mchId: String,
        params: MerchantRetrieveParams = MerchantRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): MerchantRetrieveResponse = retrieve(params.toBuilder().mchId(mchId).build(), requestOptions)

    /** @see [retrieve] */
    fun retrieve(
        mchId: String,
        params: MerchantRetrieveParams = MerchantRetrieveParams.none(),
    ): MerchantRetrieveResponse = retrieve(mchId, params, RequestOptions.none())

    /** @see [retrieve] */
    fun retrieve(
        params: MerchantRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): MerchantRetrieveResponse

    /** @see [retrieve] */
    fun retrieve(params: MerchantRetrieveParams): MerchantRetrieveResponse =
        retrieve(params, RequestOptions.none())

    /** @see [retrieve] */
    fun retrieve(mchId: String, requestOptions: RequestOptions): MerchantRetrieveResponse =
        retrieve(mchId, MerchantRetrieveParams.none(), requestOptions)

    /** List all `Merchant` entities. */
    fun list(): MerchantListResponse = list(MerchantListParams.none())

    /** @see [list] */
    fun list(
        params: MerchantListParams = MerchantListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): MerchantListResponse

    /** @see [list] */
    fun list(params: MerchantListParams = MerchantListParams.none()): MerchantListResponse =
        list(params, RequestOptions.none())

    /** @see [list] */
    fun list(requestOptions: RequestOptions): MerchantListResponse =
        list(MerchantListParams.none(), requestOptions)

    /**
     * A view of [MerchantService] that provides access to raw HTTP responses for each method.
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
         * [MerchantService.retrieve].
         */
        @MustBeClosed
        fun retrieve(mchId: String): HttpResponseFor<MerchantRetrieveResponse> =
            retrieve(mchId, MerchantRetrieveParams.none())

        /** @see [retrieve] */
        @MustBeClosed
        fun retrieve(
            mchId: String,
            params: MerchantRetrieveParams = MerchantRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<MerchantRetrieveResponse> =
            retrieve(params.toBuilder().mchId(mchId).build(), requestOptions)

        /** @see [retrieve] */
        @MustBeClosed
        fun retrieve(
            mchId: String,
            params: MerchantRetrieveParams = MerchantRetrieveParams.none(),
        ): HttpResponseFor<MerchantRetrieveResponse> = retrieve(mchId, params, RequestOptions.none())

        /** @see [retrieve] */
        @MustBeClosed
        fun retrieve(
            params: MerchantRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<MerchantRetrieveResponse>

        /** @see [retrieve] */
        @MustBeClosed
        fun retrieve(params: MerchantRetrieveParams): HttpResponseFor<MerchantRetrieveResponse> =
            retrieve(params, RequestOptions.none())

        /** @see [retrieve] */
        @MustBeClosed
        fun retrieve(
            mchId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<MerchantRetrieveResponse> =
            retrieve(mchId, MerchantRetrieveParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [MerchantService.list].
         */
        @MustBeClosed
        fun list(): HttpResponseFor<MerchantListResponse> = list(MerchantListParams.none())

        /** @see [list] */
        @MustBeClosed
        fun list(
            params: MerchantListParams = MerchantListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<MerchantListResponse>

        /** @see [list] */
        @MustBeClosed
        fun list(
            params: MerchantListParams = MerchantListParams.none()
        ): HttpResponseFor<MerchantListResponse> = list(params, RequestOptions.none())

        /** @see [list] */
        @MustBeClosed
        fun list(requestOptions: RequestOptions): HttpResponseFor<MerchantListResponse> =
            list(MerchantListParams.none(), requestOptions)
    }
}

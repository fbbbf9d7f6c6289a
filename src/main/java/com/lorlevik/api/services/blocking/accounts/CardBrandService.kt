package com.lorlevik.api.services.blocking.accounts

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.cardbrands.CardBrandCreateParams
import com.lorlevik.api.models.accounts.cardbrands.CardBrandCreateResponse
import com.lorlevik.api.models.accounts.cardbrands.CardBrandListParams
import com.lorlevik.api.models.accounts.cardbrands.CardBrandListResponse
import com.lorlevik.api.models.accounts.cardbrands.CardBrandRetrieveParams
import com.lorlevik.api.models.accounts.cardbrands.CardBrandRetrieveResponse
import java.util.function.Consumer

interface CardBrandService {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the provided options applied.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): CardBrandService

    /** Create account card brand data */
    fun create(accountId: String): CardBrandCreateResponse =
        create(accountId, CardBrandCreateParams.none())

    /** Create account card brand data */
    fun create(
        accountId: String,
        params: CardBrandCreateParams = CardBrandCreateParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CardBrandCreateResponse =
        create(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** Create account card brand data */
    fun create(
        accountId: String,
        params: CardBrandCreateParams = CardBrandCreateParams.none(),
    ): CardBrandCreateResponse = create(accountId, params, RequestOptions.none())

    /** Create account card brand data */
    fun create(
        params: CardBrandCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CardBrandCreateResponse

    /** Create account card brand data */
    fun create(params: CardBrandCreateParams): CardBrandCreateResponse =
        create(params, RequestOptions.none())

    /** Create account card brand data */
    fun create(accountId: String, requestOptions: RequestOptions): CardBrandCreateResponse =
        create(accountId, CardBrandCreateParams.none(), requestOptions)

    /** Get account card brand data by route param */
    fun retrieve(cbrdId: String, params: CardBrandRetrieveParams): CardBrandRetrieveResponse =
        retrieve(cbrdId, params, RequestOptions.none())

    /** Get account card brand data by route param */
    fun retrieve(
        cbrdId: String,
        params: CardBrandRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CardBrandRetrieveResponse = retrieve(params.toBuilder().cbrdId(cbrdId).build(), requestOptions)

    /** Get account card brand data by route param */
    fun retrieve(params: CardBrandRetrieveParams): CardBrandRetrieveResponse =
        retrieve(params, RequestOptions.none())

    /** Get account card brand data by route param */
    fun retrieve(
        params: CardBrandRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CardBrandRetrieveResponse

    /** List all card brand data */
    fun list(accountId: String): CardBrandListResponse =
        list(accountId, CardBrandListParams.none())

    /** List all card brand data */
    fun list(
        accountId: String,
        params: CardBrandListParams = CardBrandListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CardBrandListResponse = list(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** List all card brand data */
    fun list(
        accountId: String,
        params: CardBrandListParams = CardBrandListParams.none(),
    ): CardBrandListResponse = list(accountId, params, RequestOptions.none())

    /** List all card brand data */
    fun list(
        params: CardBrandListParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CardBrandListResponse

    /** List all card brand data */
    fun list(params: CardBrandListParams): CardBrandListResponse =
        list(params, RequestOptions.none())

    /** List all card brand data */
    fun list(accountId: String, requestOptions: RequestOptions): CardBrandListResponse =
        list(accountId, CardBrandListParams.none(), requestOptions)

    /**
     * A view of [CardBrandService] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the provided options applied.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** Returns a raw HTTP response, but is otherwise the same as [CardBrandService.create]. */
        @MustBeClosed
        fun create(accountId: String): HttpResponseFor<CardBrandCreateResponse> =
            create(accountId, CardBrandCreateParams.none())

        /** Returns a raw HTTP response, but is otherwise the same as [CardBrandService.create]. */
        @MustBeClosed
        fun create(
            accountId: String,
            params: CardBrandCreateParams = CardBrandCreateParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<CardBrandCreateResponse> =
            create(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** Returns a raw HTTP response, but is otherwise the same as [CardBrandService.create]. */
        @MustBeClosed
        fun create(
            accountId: String,
            params: CardBrandCreateParams = CardBrandCreateParams.none(),
        ): HttpResponseFor<CardBrandCreateResponse> =
            create(accountId, params, RequestOptions.none())

        /** Returns a raw HTTP response, but is otherwise the same as [CardBrandService.create]. */
        @MustBeClosed
        fun create(
            params: CardBrandCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<CardBrandCreateResponse>

        /** Returns a raw HTTP response, but is otherwise the same as [CardBrandService.create]. */
        @MustBeClosed
        fun create(params: CardBrandCreateParams): HttpResponseFor<CardBrandCreateResponse> =
            create(params, RequestOptions.none())

        /** Returns a raw HTTP response, but is otherwise the same as [CardBrandService.create]. */
        @MustBeClosed
        fun create(
            accountId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<CardBrandCreateResponse> =
            create(accountId, CardBrandCreateParams.none(), requestOptions)

        /** Returns a raw HTTP response, but is otherwise the same as [CardBrandService.retrieve]. */
        @MustBeClosed
        fun retrieve(
            cbrdId: String,
            params: CardBrandRetrieveParams,
        ): HttpResponseFor<CardBrandRetrieveResponse> =
            retrieve(cbrdId, params, RequestOptions.none())

        /** Returns a raw HTTP response, but is otherwise the same as [CardBrandService.retrieve]. */
        @MustBeClosed
        fun retrieve(
            cbrdId: String,
            params: CardBrandRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<CardBrandRetrieveResponse> =
            retrieve(params.toBuilder().cbrdId(cbrdId).build(), requestOptions)

        /** Returns a raw HTTP response, but is otherwise the same as [CardBrandService.retrieve]. */
        @MustBeClosed
        fun retrieve(params: CardBrandRetrieveParams): HttpResponseFor<CardBrandRetrieveResponse> =
            retrieve(params, RequestOptions.none())

        /** Returns a raw HTTP response, but is otherwise the same as [CardBrandService.retrieve]. */
        @MustBeClosed
        fun retrieve(
            params: CardBrandRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<CardBrandRetrieveResponse>

        /** Returns a raw HTTP response, but is otherwise the same as [CardBrandService.list]. */
        @MustBeClosed
        fun list(accountId: String): HttpResponseFor<CardBrandListResponse> =
            list(accountId, CardBrandListParams.none())

        /** Returns a raw HTTP response, but is otherwise the same as [CardBrandService.list]. */
        @MustBeClosed
        fun list(
            accountId: String,
            params: CardBrandListParams = CardBrandListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<CardBrandListResponse> =
            list(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** Returns a raw HTTP response, but is otherwise the same as [CardBrandService.list]. */
        @MustBeClosed
        fun list(
            accountId: String,
            params: CardBrandListParams = CardBrandListParams.none(),
        ): HttpResponseFor<CardBrandListResponse> =
            list(accountId, params, RequestOptions.none())

        /** Returns a raw HTTP response, but is otherwise the same as [CardBrandService.list]. */
        @MustBeClosed
        fun list(
            params: CardBrandListParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<CardBrandListResponse>

        /** Returns a raw HTTP response, but is otherwise the same as [CardBrandService.list]. */
        @MustBeClosed
        fun list(params: CardBrandListParams): HttpResponseFor<CardBrandListResponse> =
            list(params, RequestOptions.none())

        /** Returns a raw HTTP response, but is otherwise the same as [CardBrandService.list]. */
        @MustBeClosed
        fun list(
            accountId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<CardBrandListResponse> =
            list(accountId, CardBrandListParams.none(), requestOptions)
    }
}

package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.creditscores.CreditScoreCreateParams
import com.lorlevik.api.models.entities.creditscores.CreditScoreCreateResponse
import com.lorlevik.api.models.entities.creditscores.CreditScoreListParams
import com.lorlevik.api.models.entities.creditscores.CreditScoreListResponse
import com.lorlevik.api.models.entities.creditscores.CreditScoreRetrieveParams
import com.lorlevik.api.models.entities.creditscores.CreditScoreRetrieveResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

interface CreditScoreServiceAsync {

    /**
     * Use this to return a reference to an async service that provides access to credit score
     * methods in a way that provides access to response metadata (e.g. headers).
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with a replaced set of client options.
     *
     * @param modifier A function that modifies a `ClientOptions.Builder`.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): CreditScoreServiceAsync

    /** Initiates a credit score for the entity. */
    fun create(
        entityId: String,
        params: CreditScoreCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<CreditScoreCreateResponse> =
        create(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** Initiates a credit score for the entity. */
    fun create(
        params: CreditScoreCreateParams
    ): CompletableFuture<CreditScoreCreateResponse> = create(params, RequestOptions.none())

    /** @see create */
    fun create(
        params: CreditScoreCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<CreditScoreCreateResponse>

    /** Retrieve a credit score by ID. */
    fun retrieve(
        crsId: String,
        params: CreditScoreRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<CreditScoreRetrieveResponse> =
        retrieve(params.toBuilder().crsId(crsId).build(), requestOptions)

    /** Retrieve a credit score by ID. */
    fun retrieve(
        params: CreditScoreRetrieveParams
    ): CompletableFuture<CreditScoreRetrieveResponse> = retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        params: CreditScoreRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<CreditScoreRetrieveResponse>

    /** List all credit scores matching filters. */
    fun list(
        entityId: String
    ): CompletableFuture<CreditScoreListResponse> = list(entityId, CreditScoreListParams.none())

    /** List all credit scores matching filters. */
    fun list(
        entityId: String,
        params: CreditScoreListParams = CreditScoreListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<CreditScoreListResponse> =
        list(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** List all credit scores matching filters. */
    fun list(
        entityId: String,
        params: CreditScoreListParams = CreditScoreListParams.none(),
    ): CompletableFuture<CreditScoreListResponse> = list(entityId, params, RequestOptions.none())

    /** @see list */
    fun list(
        params: CreditScoreListParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<CreditScoreListResponse>

    /** @see list */
    fun list(params: CreditScoreListParams): CompletableFuture<CreditScoreListResponse> =
        list(params, RequestOptions.none())

    /** @see list */
    fun list(
        entityId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<CreditScoreListResponse> =
        list(entityId, CreditScoreListParams.none(), requestOptions)

    /**
     * A view of [CreditScoreServiceAsync] that provides access to raw HTTP responses for each
     * method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with a replaced set of client options.
         *
         * @param modifier A function that modifies a `ClientOptions.Builder`.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns the raw HTTP response, but is otherwise the same as
         * [CreditScoreServiceAsync.create].
         */
        fun create(
            entityId: String,
            params: CreditScoreCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<CreditScoreCreateResponse>> =
            create(params.toBuilder().entityId(entityId).build(), requestOptions)

        /**
         * Returns the raw HTTP response, but is otherwise the same as
         * [CreditScoreServiceAsync.create].
         */
        fun create(
            params: CreditScoreCreateParams
        ): CompletableFuture<HttpResponseFor<CreditScoreCreateResponse>> =
            create(params, RequestOptions.none())

        /** @see create */
        fun create(
            params: CreditScoreCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<CreditScoreCreateResponse>>

        /**
         * Returns the raw HTTP response, but is otherwise the same as
         * [CreditScoreServiceAsync.retrieve].
         */
        fun retrieve(
            crsId: String,
            params: CreditScoreRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<CreditScoreRetrieveResponse>> =
            retrieve(params.toBuilder().crsId(crsId).build(), requestOptions)

        /**
         * Returns the raw HTTP response, but is otherwise the same as
         * [CreditScoreServiceAsync.retrieve].
         */
        fun retrieve(
            params: CreditScoreRetrieveParams
        ): CompletableFuture<HttpResponseFor<CreditScoreRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            params: CreditScoreRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<CreditScoreRetrieveResponse>>

        /**
         * Returns the raw HTTP response, but is otherwise the same as
         * [CreditScoreServiceAsync.list].
         */
        fun list(
            entityId: String
        ): CompletableFuture<HttpResponseFor<CreditScoreListResponse>> =
            list(entityId, CreditScoreListParams.none())

        /**
         * Returns the raw HTTP response, but is otherwise the same as
         * [CreditScoreServiceAsync.list].
         */
        fun list(
            entityId: String,
            params: CreditScoreListParams = CreditScoreListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<CreditScoreListResponse>> =
            list(params.toBuilder().entityId(entityId).build(), requestOptions)

        /**
         * Returns the raw HTTP response, but is otherwise the same as
         * [CreditScoreServiceAsync.list].
         */
        fun list(
            entityId: String,
            params: CreditScoreListParams = CreditScoreListParams.none(),
        ): CompletableFuture<HttpResponseFor<CreditScoreListResponse>> =
            list(entityId, params, RequestOptions.none())

        /**
         * Returns the raw HTTP response, but is otherwise the same as
         * [CreditScoreServiceAsync.list].
         */
        fun list(
            params: CreditScoreListParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<CreditScoreListResponse>>

        /**
         * Returns the raw HTTP response, but is otherwise the same as
         * [CreditScoreServiceAsync.list].
         */
        fun list(
            params: CreditScoreListParams
        ): CompletableFuture<HttpResponseFor<CreditScoreListResponse>> =
            list(params, RequestOptions.none())

        /**
         * Returns the raw HTTP response, but is otherwise the same as
         * [CreditScoreServiceAsync.list].
         */
        fun list(
            entityId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<CreditScoreListResponse>> =
            list(entityId, CreditScoreListParams.none(), requestOptions)
    }
}

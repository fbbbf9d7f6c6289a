/*
 * Defines the asynchronous client calls for ManualConnect records: create, retrieve and list, each
 * returning a CompletableFuture. Every overload ends in one abstract method per operation that
 * takes a full params object plus RequestOptions. The shorter overloads fill in
 * RequestOptions.none() or ManualConnectListParams.none(), and the overloads that take an id first
 * rebuild params with that id. The nested WithRawResponse view repeats the same overload set but
 * returns HttpResponseFor wrappers. An implementation therefore needs only the three two-argument
 * params methods in each interface, plus withRawResponse and both withOptions methods.
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.manualconnect.ManualConnectCreateParams
import com.lorlevik.api.models.entities.manualconnect.ManualConnectCreateResponse
import com.lorlevik.api.models.entities.manualconnect.ManualConnectListParams
import com.lorlevik.api.models.entities.manualconnect.ManualConnectListResponse
import com.lorlevik.api.models.entities.manualconnect.ManualConnectRetrieveParams
import com.lorlevik.api.models.entities.manualconnect.ManualConnectRetrieveResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * In the id overloads, the id argument is set on params.toBuilder() before build(), so the
 * resulting request carries that id. For example, retrieve("m1", p) calls retrieve(p rebuilt with
 * mcxnId "m1", RequestOptions.none()). A call such as create(entityId, params) matches both the
 * two-parameter overload and the three-parameter one with a defaulted RequestOptions. Kotlin picks
 * the candidate that needs no default values, which then forwards to the three-parameter form.
 * list(entityId, requestOptions) lets callers pass options without building list params, because
 * it supplies ManualConnectListParams.none() itself.
 */
interface ManualConnectServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ManualConnectServiceAsync

    /** Create ManualConnect */
    fun create(
        entityId: String,
        params: ManualConnectCreateParams,
    ): CompletableFuture<ManualConnectCreateResponse> =
        create(entityId, params, RequestOptions.none())

    /** @see [create] */
    fun create(
        entityId: String,
        params: ManualConnectCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ManualConnectCreateResponse> =
        create(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** @see [create] */
    fun create(params: ManualConnectCreateParams): CompletableFuture<ManualConnectCreateResponse> =
        create(params, RequestOptions.none())

    /** @see [create] */
    fun create(
        params: ManualConnectCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ManualConnectCreateResponse>

    /** Retrieve ManualConnect */
    fun retrieve(
        mcxnId: String,
        params: ManualConnectRetrieveParams,
    ): CompletableFuture<ManualConnectRetrieveResponse> =
        retrieve(mcxnId, params, RequestOptions.none())

    /** @see [retrieve] */
    fun retrieve(
        mcxnId: String,
        params: ManualConnectRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ManualConnectRetrieveResponse> =
        retrieve(params.toBuilder().mcxnId(mcxnId).build(), requestOptions)

    /** @see [retrieve] */
    fun retrieve(params: ManualConnectRetrieveParams): CompletableFuture<ManualConnectRetrieveResponse> =
        retrieve(params, RequestOptions.none())

    /** @see [retrieve] */
    fun retrieve(
        params: ManualConnectRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ManualConnectRetrieveResponse>

    /** Get a list of ManualConnect related to this entity */
    fun list(entityId: String): CompletableFuture<ManualConnectListResponse> =
        list(entityId, ManualConnectListParams.none())

    /** @see [list] */
    fun list(
        entityId: String,
        params: ManualConnectListParams = ManualConnectListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ManualConnectListResponse> =
        list(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** @see [list] */
    fun list(
        entityId: String,
        params: ManualConnectListParams = ManualConnectListParams.none(),
    ): CompletableFuture<ManualConnectListResponse> =
        list(entityId, params, RequestOptions.none())

    /** @see [list] */
    fun list(
        params: ManualConnectListParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ManualConnectListResponse>

    /** @see [list] */
    fun list(params: ManualConnectListParams): CompletableFuture<ManualConnectListResponse> =
        list(params, RequestOptions.none())

    /** @see [list] */
    fun list(
        entityId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<ManualConnectListResponse> =
        list(entityId, ManualConnectListParams.none(), requestOptions)

    /**
     * A view of [ManualConnectServiceAsync] that provides access to raw HTTP responses for each
     * method.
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
         * [ManualConnectServiceAsync.create].
         */
        fun create(
            entityId: String,
            params: ManualConnectCreateParams,
        ): CompletableFuture<HttpResponseFor<ManualConnectCreateResponse>> =
            create(entityId, params, RequestOptions.none())

        /** @see [create] */
        fun create(
            entityId: String,
            params: ManualConnectCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ManualConnectCreateResponse>> =
            create(params.toBuilder().entityId(entityId).build(), requestOptions)

        /** @see [create] */
        fun create(
            params: ManualConnectCreateParams
        ): CompletableFuture<HttpResponseFor<ManualConnectCreateResponse>> =
            create(params, RequestOptions.none())

        /** @see [create] */
        fun create(
            params: ManualConnectCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ManualConnectCreateResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ManualConnectServiceAsync.retrieve].
         */
        fun retrieve(
            mcxnId: String,
            params: ManualConnectRetrieveParams,
        ): CompletableFuture<HttpResponseFor<ManualConnectRetrieveResponse>> =
            retrieve(mcxnId, params, RequestOptions.none())

        /** @see [retrieve] */
        fun retrieve(
            mcxnId: String,
            params: ManualConnectRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ManualConnectRetrieveResponse>> =
            retrieve(params.toBuilder().mcxnId(mcxnId).build(), requestOptions)

        /** @see [retrieve] */
        fun retrieve(
            params: ManualConnectRetrieveParams
        ): CompletableFuture<HttpResponseFor<ManualConnectRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /** @see [retrieve] */
        fun retrieve(
            params: ManualConnectRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ManualConnectRetrieveResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ManualConnectServiceAsync.list].
         */
        fun list(entityId: String): CompletableFuture<HttpResponseFor<ManualConnectListResponse>> =
            list(entityId, ManualConnectListParams.none())

        /** @see [list] */
        fun list(
            entityId: String,
            params: ManualConnectListParams = ManualConnectListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ManualConnectListResponse>> =
            list(params.toBuilder().entityId(entityId).build(), requestOptions)

        /** @see [list] */
        fun list(
            entityId: String,
            params: ManualConnectListParams = ManualConnectListParams.none(),
        ): CompletableFuture<HttpResponseFor<ManualConnectListResponse>> =
            list(entityId, params, RequestOptions.none())

        /** @see [list] */
        fun list(
            params: ManualConnectListParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ManualConnectListResponse>>

        /** @see [list] */
        fun list(
            params: ManualConnectListParams
        ): CompletableFuture<HttpResponseFor<ManualConnectListResponse>> =
            list(params, RequestOptions.none())

        /** @see [list] */
        fun list(
            entityId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<ManualConnectListResponse>> =
            list(entityId, ManualConnectListParams.none(), requestOptions)
    }
}

/*
 * Declares the asynchronous product API: retrieve fetches one product and list fetches the
 * products of an entity, each returning a CompletableFuture. Every convenience overload funnels
 * into one abstract method per operation that takes params and RequestOptions, so an
 * implementation supplies only those two, plus withRawResponse and withOptions. Overloads that
 * take an id copy the params through toBuilder and set prdId or entityId, so the explicit argument
 * replaces any id already held in params. The nested WithRawResponse mirrors the same overloads
 * but yields HttpResponseFor, leaving parsing to the caller.
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.products.ProductListParams
import com.lorlevik.api.models.entities.products.ProductListResponse
import com.lorlevik.api.models.entities.products.ProductRetrieveParams
import com.lorlevik.api.models.entities.products.ProductRetrieveResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Missing arguments default to RequestOptions.none() and ProductListParams.none(). When a call
 * leaves out a defaulted argument, Kotlin prefers the overload that needs no defaults, so
 * list("e1") goes to list(entityId), then to list("e1", ProductListParams.none()), then to
 * list("e1", none, RequestOptions.none()), which builds params with entityId "e1" and calls the
 * abstract list(params, requestOptions). retrieve(prdId, params) follows the same path: it adds
 * RequestOptions.none(), then sets prdId on a copy of params before reaching the abstract
 * retrieve.
 */
interface ProductServiceAsync {

    /**
     * Gives a view whose methods return HttpResponseFor instead of parsed bodies. Its retrieve and
     * list overloads reach their own abstract pair exactly as in this interface, with the same
     * defaults and the same id copying, so a change to one overload chain usually has to be made
     * in both places.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * The modifier receives a ClientOptions.Builder to edit, and the result is again a
     * ProductServiceAsync, so every retrieve and list overload stays available on it together with
     * per-call RequestOptions.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ProductServiceAsync

    /**
     * Retrieve a Product for the given product `id`.
     */
    fun retrieve(
        prdId: String,
        params: ProductRetrieveParams,
    ): CompletableFuture<ProductRetrieveResponse> =
        retrieve(prdId, params, RequestOptions.none())

    /** @see [retrieve] */
    fun retrieve(
        prdId: String,
        params: ProductRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none()
    ): CompletableFuture<ProductRetrieveResponse> =
        retrieve(params.toBuilder().prdId(prdId).build(), requestOptions)

    /** @see [retrieve] */
    fun retrieve(params: ProductRetrieveParams): CompletableFuture<ProductRetrieveResponse> =
        retrieve(params, RequestOptions.none())

    /** @see [retrieve] */
    fun retrieve(
        params: ProductRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none()
    ): CompletableFuture<ProductRetrieveResponse>

    /**
     * Returns a list of the Products for the given Entity.
     */
    fun list(entityId: String): CompletableFuture<ProductListResponse> =
        list(entityId, ProductListParams.none())

    /** @see [list] */
    fun list(
        entityId: String,
        params: ProductListParams = ProductListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none()
    ): CompletableFuture<ProductListResponse> =
        list(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** @see [list] */
    fun list(
        entityId: String,
        params: ProductListParams = ProductListParams.none(),
    ): CompletableFuture<ProductListResponse> = list(entityId, params, RequestOptions.none())

    /** @see [list] */
    fun list(params: ProductListParams): CompletableFuture<ProductListResponse> =
        list(params, RequestOptions.none())

    /** @see [list] */
    fun list(
        params: ProductListParams,
        requestOptions: RequestOptions = RequestOptions.none()
    ): CompletableFuture<ProductListResponse>

    /** @see [list] */
    fun list(
        entityId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<ProductListResponse> =
        list(entityId, ProductListParams.none(), requestOptions)

    /**
     * A view of [ProductServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ProductServiceAsync.retrieve].
         */
        fun retrieve(
            prdId: String,
            params: ProductRetrieveParams,
        ): CompletableFuture<HttpResponseFor<ProductRetrieveResponse>> =
            retrieve(prdId, params, RequestOptions.none())

        /** @see [retrieve] */
        fun retrieve(
            prdId: String,
            params: ProductRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none()
        ): CompletableFuture<HttpResponseFor<ProductRetrieveResponse>> =
            retrieve(params.toBuilder().prdId(prdId).build(), requestOptions)

        /** @see [retrieve] */
        fun retrieve(
            params: ProductRetrieveParams
        ): CompletableFuture<HttpResponseFor<ProductRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /** @see [retrieve] */
        fun retrieve(
            params: ProductRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none()
        ): CompletableFuture<HttpResponseFor<ProductRetrieveResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ProductServiceAsync.list].
         */
        fun list(entityId: String): CompletableFuture<HttpResponseFor<ProductListResponse>> =
            list(entityId, ProductListParams.none())

        /** @see [list] */
        fun list(
            entityId: String,
            params: ProductListParams = ProductListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none()
        ): CompletableFuture<HttpResponseFor<ProductListResponse>> =
            list(params.toBuilder().entityId(entityId).build(), requestOptions)

        /** @see [list] */
        fun list(
            entityId: String,
            params: ProductListParams = ProductListParams.none(),
        ): CompletableFuture<HttpResponseFor<ProductListResponse>> =
            list(entityId, params, RequestOptions.none())

        /** @see [list] */
        fun list(
            params: ProductListParams
        ): CompletableFuture<HttpResponseFor<ProductListResponse>> =
            list(params, RequestOptions.none())

        /** @see [list] */
        fun list(
            params: ProductListParams,
            requestOptions: RequestOptions = RequestOptions.none()
        ): CompletableFuture<HttpResponseFor<ProductListResponse>>

        /** @see [list] */
        fun list(
            entityId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<ProductListResponse>> =
            list(entityId, ProductListParams.none(), requestOptions)
    }
}

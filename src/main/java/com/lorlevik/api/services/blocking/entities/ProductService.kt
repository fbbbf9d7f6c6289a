package com.lorlevik.api.services.blocking.entities

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.products.ProductListParams
import com.lorlevik.api.models.entities.products.ProductListResponse
import com.lorlevik.api.models.entities.products.ProductRetrieveParams
import com.lorlevik.api.models.entities.products.ProductRetrieveResponse
import java.util.function.Consumer

/**
 * Only retrieve(params, requestOptions) and list(params, requestOptions) need implementing; every
 * other overload delegates to them. Where an overload takes prdId or entityId as its own argument,
 * that value is written into a copy of params through toBuilder, so it replaces any id already set
 * on params. Overloads without requestOptions pass RequestOptions.none().
 */
interface ProductService {

    fun withRawResponse(): WithRawResponse

    /**
     * Returns a ProductService built with client options that the modifier adjusts through a
     * ClientOptions.Builder. The modifier receives the builder and returns nothing, so its changes
     * must be made on that builder.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ProductService

    /** get a product for a given entity */
    fun retrieve(
        prdId: String,
        params: ProductRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ProductRetrieveResponse =
        retrieve(params.toBuilder().prdId(prdId).build(), requestOptions)

    /** get a product for a given entity */
    fun retrieve(params: ProductRetrieveParams): ProductRetrieveResponse =
        retrieve(params, RequestOptions.none())

    /** get a product for a given entity */
    fun retrieve(
        params: ProductRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ProductRetrieveResponse

    /** get the products for a given entity */
    fun list(
        entityId: String,
        params: ProductListParams = ProductListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ProductListResponse =
        list(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** get the products for a given entity */
    fun list(entityId: String): ProductListResponse = list(entityId, ProductListParams.none())

    /** get the products for a given entity */
    fun list(entityId: String, params: ProductListParams = ProductListParams.none()): ProductListResponse =
        list(entityId, params, RequestOptions.none())

    /** get the products for a given entity */
    fun list(
        params: ProductListParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ProductListResponse

    /** get the products for a given entity */
    fun list(entityId: String, requestOptions: RequestOptions): ProductListResponse =
        list(entityId, ProductListParams.none(), requestOptions)

    /** get the products for a given entity */
    fun list(params: ProductListParams): ProductListResponse =
        list(params, RequestOptions.none())

    /**
     * A view of [ProductService] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        // Works like ProductService.withOptions, but returns the raw-response view, so calls made
        // through the result still return HttpResponseFor values that must be closed.
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ProductService.retrieve].
         */
        @MustBeClosed
        fun retrieve(
            prdId: String,
            params: ProductRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ProductRetrieveResponse> =
            retrieve(params.toBuilder().prdId(prdId).build(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ProductService.retrieve].
         */
        @MustBeClosed
        fun retrieve(params: ProductRetrieveParams): HttpResponseFor<ProductRetrieveResponse> =
            retrieve(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ProductService.retrieve].
         */
        @MustBeClosed
        fun retrieve(
            params: ProductRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ProductRetrieveResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ProductService.list].
         */
        @MustBeClosed
        fun list(
            entityId: String,
            params: ProductListParams = ProductListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ProductListResponse> =
            list(params.toBuilder().entityId(entityId).build(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ProductService.list].
         */
        @MustBeClosed
        fun list(entityId: String): HttpResponseFor<ProductListResponse> =
            list(entityId, ProductListParams.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ProductService.list].
         */
        @MustBeClosed
        fun list(entityId: String, params: ProductListParams = ProductListParams.none()):
            HttpResponseFor<ProductListResponse> = list(entityId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ProductService.list].
         */
        @MustBeClosed
        fun list(
            params: ProductListParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ProductListResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ProductService.list].
         */
        @MustBeClosed
        fun list(entityId: String, requestOptions: RequestOptions):
            HttpResponseFor<ProductListResponse> =
            list(entityId, ProductListParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ProductService.list].
         */
        @MustBeClosed
        fun list(params: ProductListParams):
            HttpResponseFor<ProductListResponse> = list(params, RequestOptions.none())
    }
}

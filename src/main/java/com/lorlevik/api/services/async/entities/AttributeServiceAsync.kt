/*
 * Declares the asynchronous client surface for an entity's attributes: creating one, retrieving
 * one and listing all of them, with each call returning a CompletableFuture. Every convenience
 * overload funnels into one abstract method per operation that takes a params object plus
 * RequestOptions, so an implementation only has to supply those three methods, withOptions and
 * withRawResponse. Path identifiers passed as separate strings are written into the params through
 * their builder before that final call. The nested WithRawResponse view repeats the same overload
 * chain but yields HttpResponseFor wrappers instead of parsed response bodies.
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.attributes.AttributeCreateParams
import com.lorlevik.api.models.entities.attributes.AttributeCreateResponse
import com.lorlevik.api.models.entities.attributes.AttributeListParams
import com.lorlevik.api.models.entities.attributes.AttributeListResponse
import com.lorlevik.api.models.entities.attributes.AttributeRetrieveParams
import com.lorlevik.api.models.entities.attributes.AttributeRetrieveResponse

import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Each shorter overload fills in missing arguments and forwards, until the call reaches the
 * abstract (params, requestOptions) form. For example, list("e1") calls list("e1",
 * AttributeListParams.none()), which calls list("e1", none, RequestOptions.none()), which applies
 * entityId "e1" to a builder seeded from the empty params and calls the abstract list(builtParams,
 * RequestOptions.none()). create and retrieve follow the same path, setting entityId or attrId
 * respectively, so the string argument is what reaches the built params. withOptions returns a
 * service view whose ClientOptions have been changed by the given modifier.
 */
interface AttributeServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): AttributeServiceAsync

    /** Adds an attribute */
    fun create(
        entityId: String,
        params: AttributeCreateParams,
    ): CompletableFuture<AttributeCreateResponse> =
        create(entityId, params, RequestOptions.none())

    /** @see create */
    fun create(
        entityId: String,
        params: AttributeCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AttributeCreateResponse> =
        create(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** @see create */
    fun create(params: AttributeCreateParams): CompletableFuture<AttributeCreateResponse> =
        create(params, RequestOptions.none())

    /** @see create */
    fun create(
        params: AttributeCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AttributeCreateResponse>

    /** Retrieves an attribute */
    fun retrieve(
        attrId: String,
        params: AttributeRetrieveParams,
    ): CompletableFuture<AttributeRetrieveResponse> =
        retrieve(attrId, params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        attrId: String,
        params: AttributeRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AttributeRetrieveResponse> =
        retrieve(params.toBuilder().attrId(attrId).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(params: AttributeRetrieveParams): CompletableFuture<AttributeRetrieveResponse> =
        retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        params: AttributeRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AttributeRetrieveResponse>

    /** Lists all attributes for an entity */
    fun list(entityId: String): CompletableFuture<AttributeListResponse> =
        list(entityId, AttributeListParams.none())

    /** @see list */
    fun list(
        entityId: String,
        params: AttributeListParams = AttributeListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AttributeListResponse> =
        list(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** @see list */
    fun list(
        entityId: String,
        params: AttributeListParams = AttributeListParams.none(),
    ): CompletableFuture<AttributeListResponse> =
        list(entityId, params, RequestOptions.none())

    /** @see list */
    fun list(
        params: AttributeListParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AttributeListResponse>

    /** @see list */
    fun list(params: AttributeListParams): CompletableFuture<AttributeListResponse> =
        list(params, RequestOptions.none())

    /** @see list */
    fun list(
        entityId: String,
        requestOptions: RequestOptions
    ): CompletableFuture<AttributeListResponse> =
        list(entityId, AttributeListParams.none(), requestOptions)

    /**
     * A view of [AttributeServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [AttributeServiceAsync.create].
         */
        fun create(
            entityId: String,
            params: AttributeCreateParams,
        ): CompletableFuture<HttpResponseFor<AttributeCreateResponse>> =
            create(entityId, params, RequestOptions.none())

        /** @see create */
        fun create(
            entityId: String,
            params: AttributeCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AttributeCreateResponse>> =
            create(params.toBuilder().entityId(entityId).build(), requestOptions)

        /** @see create */
        fun create(
            params: AttributeCreateParams
        ): CompletableFuture<HttpResponseFor<AttributeCreateResponse>> =
            create(params, RequestOptions.none())

        /** @see create */
        fun create(
            params: AttributeCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AttributeCreateResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [AttributeServiceAsync.retrieve].
         */
        fun retrieve(
            attrId: String,
            params: AttributeRetrieveParams,
        ): CompletableFuture<HttpResponseFor<AttributeRetrieveResponse>> =
            retrieve(attrId, params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            attrId: String,
            params: AttributeRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AttributeRetrieveResponse>> =
            retrieve(params.toBuilder().attrId(attrId).build(), requestOptions)

        /** @see retrieve */
        fun retrieve(
            params: AttributeRetrieveParams
        ): CompletableFuture<HttpResponseFor<AttributeRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            params: AttributeRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AttributeRetrieveResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [AttributeServiceAsync.list].
         */
        fun list(entityId: String): CompletableFuture<HttpResponseFor<AttributeListResponse>> =
            list(entityId, AttributeListParams.none())

        /** @see list */
        fun list(
            entityId: String,
            params: AttributeListParams = AttributeListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AttributeListResponse>> =
            list(params.toBuilder().entityId(entityId).build(), requestOptions)

        /** @see list */
        fun list(
            entityId: String,
            params: AttributeListParams = AttributeListParams.none(),
        ): CompletableFuture<HttpResponseFor<AttributeListResponse>> =
            list(entityId, params, RequestOptions.none())

        /** @see list */
        fun list(
            params: AttributeListParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AttributeListResponse>>

        /** @see list */
        fun list(
            params: AttributeListParams
        ): CompletableFuture<HttpResponseFor<AttributeListResponse>> =
            list(params, RequestOptions.none())

        /** @see list */
        fun list(
            entityId: String,
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<AttributeListResponse>> =
            list(entityId, AttributeListParams.none(), requestOptions)
    }
}

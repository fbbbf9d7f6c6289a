/*
 * Declares the asynchronous client surface for an entity's subscriptions, with create, retrieve,
 * list and delete operations that each return a CompletableFuture. For each operation, every
 * overload except one funnels into the abstract overload taking a params object and
 * RequestOptions, so an implementation supplies only that overload per operation, plus
 * withRawResponse and withOptions. Omitted options become RequestOptions.none() and omitted list
 * params become SubscriptionListParams.none(). A separately passed entityId or subId is written
 * into the params through toBuilder() before delegating. The nested WithRawResponse view repeats
 * the same overload chain but resolves to HttpResponseFor wrappers instead of parsed bodies.
 * withOptions on either view returns another view of the same kind with the modified client
 * options.
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.subscriptions.SubscriptionCreateParams
import com.lorlevik.api.models.entities.subscriptions.SubscriptionCreateResponse
import com.lorlevik.api.models.entities.subscriptions.SubscriptionDeleteParams
import com.lorlevik.api.models.entities.subscriptions.SubscriptionDeleteResponse
import com.lorlevik.api.models.entities.subscriptions.SubscriptionListParams
import com.lorlevik.api.models.entities.subscriptions.SubscriptionListResponse
import com.lorlevik.api.models.entities.subscriptions.SubscriptionRetrieveParams
import com.lorlevik.api.models.entities.subscriptions.SubscriptionRetrieveResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Because the id-taking overloads rebuild params with the given id, whatever id the caller passes
 * separately is the one set on the params that reach the implementation. As a worked trace,
 * list("e1") calls list("e1", SubscriptionListParams.none()). Kotlin resolves that call to the
 * two-argument overload, since that overload needs no default filled in. It then calls list("e1",
 * params, RequestOptions.none()), which builds params.toBuilder().entityId("e1").build() and hands
 * it, with the options, to the abstract list(params, requestOptions). The same chain runs in
 * WithRawResponse, ending in its own abstract list.
 */
interface SubscriptionServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): SubscriptionServiceAsync

    /** Creates a subscription for the given entity. */
    fun create(
        entityId: String,
        params: SubscriptionCreateParams,
    ): CompletableFuture<SubscriptionCreateResponse> =
        create(entityId, params, RequestOptions.none())

    /** @see create */
    fun create(
        entityId: String,
        params: SubscriptionCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SubscriptionCreateResponse> =
        create(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** @see create */
    fun create(
        params: SubscriptionCreateParams
    ): CompletableFuture<SubscriptionCreateResponse> = create(params, RequestOptions.none())

    /** @see create */
    fun create(
        params: SubscriptionCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SubscriptionCreateResponse>

    /** Retrieves the subscription with the given id. */
    fun retrieve(
        subId: String,
        params: SubscriptionRetrieveParams,
    ): CompletableFuture<SubscriptionRetrieveResponse> =
        retrieve(subId, params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        subId: String,
        params: SubscriptionRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SubscriptionRetrieveResponse> =
        retrieve(params.toBuilder().subId(subId).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(
        params: SubscriptionRetrieveParams
    ): CompletableFuture<SubscriptionRetrieveResponse> = retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        params: SubscriptionRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SubscriptionRetrieveResponse>

    /** Lists the subscriptions of the given entity. */
    fun list(entityId: String): CompletableFuture<SubscriptionListResponse> =
        list(entityId, SubscriptionListParams.none())

    /** @see list */
    fun list(
        entityId: String,
        params: SubscriptionListParams = SubscriptionListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SubscriptionListResponse> =
        list(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** @see list */
    fun list(
        entityId: String,
        params: SubscriptionListParams = SubscriptionListParams.none(),
    ): CompletableFuture<SubscriptionListResponse> = list(entityId, params, RequestOptions.none())

    /** @see list */
    fun list(
        params: SubscriptionListParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SubscriptionListResponse>

    /** @see list */
    fun list(params: SubscriptionListParams): CompletableFuture<SubscriptionListResponse> =
        list(params, RequestOptions.none())

    /** @see list */
    fun list(
        entityId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<SubscriptionListResponse> =
        list(entityId, SubscriptionListParams.none(), requestOptions)

    /** Deletes the subscription with the given id. */
    fun delete(
        subId: String,
        params: SubscriptionDeleteParams,
    ): CompletableFuture<SubscriptionDeleteResponse> =
        delete(subId, params, RequestOptions.none())

    /** @see delete */
    fun delete(
        subId: String,
        params: SubscriptionDeleteParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SubscriptionDeleteResponse> =
        delete(params.toBuilder().subId(subId).build(), requestOptions)

    /** @see delete */
    fun delete(
        params: SubscriptionDeleteParams
    ): CompletableFuture<SubscriptionDeleteResponse> = delete(params, RequestOptions.none())

    /** @see delete */
    fun delete(
        params: SubscriptionDeleteParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SubscriptionDeleteResponse>

    /**
     * A view of [SubscriptionServiceAsync] that provides access to raw HTTP responses for each
     * method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [SubscriptionServiceAsync.create].
         */
        fun create(
            entityId: String,
            params: SubscriptionCreateParams,
        ): CompletableFuture<HttpResponseFor<SubscriptionCreateResponse>> =
            create(entityId, params, RequestOptions.none())

        /** @see create */
        fun create(
            entityId: String,
            params: SubscriptionCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SubscriptionCreateResponse>> =
            create(params.toBuilder().entityId(entityId).build(), requestOptions)

        /** @see create */
        fun create(
            params: SubscriptionCreateParams
        ): CompletableFuture<HttpResponseFor<SubscriptionCreateResponse>> =
            create(params, RequestOptions.none())

        /** @see create */
        fun create(
            params: SubscriptionCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SubscriptionCreateResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [SubscriptionServiceAsync.retrieve].
         */
        fun retrieve(
            subId: String,
            params: SubscriptionRetrieveParams,
        ): CompletableFuture<HttpResponseFor<SubscriptionRetrieveResponse>> =
            retrieve(subId, params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            subId: String,
            params: SubscriptionRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SubscriptionRetrieveResponse>> =
            retrieve(params.toBuilder().subId(subId).build(), requestOptions)

        /** @see retrieve */
        fun retrieve(
            params: SubscriptionRetrieveParams
        ): CompletableFuture<HttpResponseFor<SubscriptionRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            params: SubscriptionRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SubscriptionRetrieveResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [SubscriptionServiceAsync.list].
         */
        fun list(
            entityId: String
        ): CompletableFuture<HttpResponseFor<SubscriptionListResponse>> =
            list(entityId, SubscriptionListParams.none())

        /** @see list */
        fun list(
            entityId: String,
            params: SubscriptionListParams = SubscriptionListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SubscriptionListResponse>> =
            list(params.toBuilder().entityId(entityId).build(), requestOptions)

        /** @see list */
        fun list(
            entityId: String,
            params: SubscriptionListParams = SubscriptionListParams.none(),
        ): CompletableFuture<HttpResponseFor<SubscriptionListResponse>> =
            list(entityId, params, RequestOptions.none())

        /** @see list */
        fun list(
            params: SubscriptionListParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SubscriptionListResponse>>

        /** @see list */
        fun list(
            params: SubscriptionListParams
        ): CompletableFuture<HttpResponseFor<SubscriptionListResponse>> =
            list(params, RequestOptions.none())

        /** @see list */
        fun list(
            entityId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<SubscriptionListResponse>> =
            list(entityId, SubscriptionListParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [SubscriptionServiceAsync.delete].
         */
        fun delete(
            subId: String,
            params: SubscriptionDeleteParams,
        ): CompletableFuture<HttpResponseFor<SubscriptionDeleteResponse>> =
            delete(subId, params, RequestOptions.none())

        /** @see delete */
        fun delete(
            subId: String,
            params: SubscriptionDeleteParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SubscriptionDeleteResponse>> =
            delete(params.toBuilder().subId(subId).build(), requestOptions)

        /** @see delete */
        fun delete(
            params: SubscriptionDeleteParams
        ): CompletableFuture<HttpResponseFor<SubscriptionDeleteResponse>> =
            delete(params, RequestOptions.none())

        /** @see delete */
        fun delete(
            params: SubscriptionDeleteParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SubscriptionDeleteResponse>>
    }
}

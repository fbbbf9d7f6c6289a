/*
 * Declares the asynchronous client calls for identity records that belong to an entity: create
 * one, retrieve one by its idnId, and list them, each returning a CompletableFuture. Every
 * convenience overload ends in one of three abstract methods that take a finished params object
 * plus RequestOptions, so an implementation supplies only create(params, requestOptions),
 * retrieve(params, requestOptions) and list(params, requestOptions), besides withOptions and
 * withRawResponse. Overloads that take a bare id put it into params through toBuilder before
 * delegating. Params or options that are left out fall back to their none() values. The nested
 * WithRawResponse repeats the same overload ladder but yields HttpResponseFor wrappers instead of
 * parsed bodies.
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.identities.IdentityCreateParams
import com.lorlevik.api.models.entities.identities.IdentityCreateResponse
import com.lorlevik.api.models.entities.identities.IdentityListParams
import com.lorlevik.api.models.entities.identities.IdentityListResponse
import com.lorlevik.api.models.entities.identities.IdentityRetrieveParams
import com.lorlevik.api.models.entities.identities.IdentityRetrieveResponse

import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Each operation is offered through several overloads, and the abstract one with params and
 * requestOptions is the only one doing the request work. Create and list have forms that need only
 * an entityId, because IdentityCreateParams.none() and IdentityListParams.none() fill in the rest.
 * No retrieve overload supplies default params, so callers always pass an IdentityRetrieveParams,
 * either holding the idnId already or alongside a separate idnId string. A new option added to an
 * operation only needs to reach the abstract method, since every other overload funnels into it.
 */
interface IdentityServiceAsync {

    /**
     * Returns the raw-response view declared below. For every overload here it has a counterpart
     * that takes the same arguments, and only the result type differs:
     * CompletableFuture<HttpResponseFor<T>> instead of CompletableFuture<T>. Callers who need the
     * HTTP-level response, not just the parsed body, switch to that view before calling create,
     * retrieve or list.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * The modifier is handed a ClientOptions.Builder to adjust. The result is typed as
     * IdentityServiceAsync, so the call can be chained straight into create, retrieve or list.
     * Per-call settings, by contrast, go through the RequestOptions argument of the individual
     * overloads.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): IdentityServiceAsync

    /** @see create */
    fun create(entityId: String): CompletableFuture<IdentityCreateResponse> =
        create(entityId, IdentityCreateParams.none())

    /** Create a new identity object */
    fun create(
        entityId: String,
        params: IdentityCreateParams = IdentityCreateParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<IdentityCreateResponse> =
        create(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** @see create */
    fun create(
        entityId: String,
        params: IdentityCreateParams = IdentityCreateParams.none(),
    ): CompletableFuture<IdentityCreateResponse> =
        create(entityId, params, RequestOptions.none())

    /** @see create */
    fun create(
        params: IdentityCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<IdentityCreateResponse>

    /** @see create */
    fun create(
        entityId: String,
        requestOptions: RequestOptions
    ): CompletableFuture<IdentityCreateResponse> =
        create(entityId, IdentityCreateParams.none(), requestOptions)

    /** @see create */
    fun create(params: IdentityCreateParams): CompletableFuture<IdentityCreateResponse> =
        create(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        idnId: String,
        params: IdentityRetrieveParams,
    ): CompletableFuture<IdentityRetrieveResponse> =
        retrieve(idnId, params, RequestOptions.none())

    /** Retrieve an identity object */
    fun retrieve(
        idnId: String,
        params: IdentityRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<IdentityRetrieveResponse> =
        retrieve(params.toBuilder().idnId(idnId).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(
        params: IdentityRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<IdentityRetrieveResponse>

    /** @see retrieve */
    fun retrieve(
        params: IdentityRetrieveParams
    ): CompletableFuture<IdentityRetrieveResponse> = retrieve(params, RequestOptions.none())

    /**
     * Main entityId-based list form. params is turned into a builder, entityId is set on it, and
     * the rebuilt params go to the abstract list(params, requestOptions) together with
     * requestOptions. For example, list("e1") reaches this method with IdentityListParams.none()
     * and RequestOptions.none(), so the request carries entityId "e1" and nothing else. Because
     * entityId is set after toBuilder, the string argument is the entityId that is sent, even when
     * params was built with another one. The shorter list overloads below only fill in none()
     * defaults and end up here or at the abstract form.
     */
    fun list(
        entityId: String,
        params: IdentityListParams = IdentityListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<IdentityListResponse> =
        list(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** @see list */
    fun list(
        entityId: String,
        params: IdentityListParams = IdentityListParams.none(),
    ): CompletableFuture<IdentityListResponse> =
        list(entityId, params, RequestOptions.none())

    /** @see list */
    fun list(
        params: IdentityListParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<IdentityListResponse>

    /** @see list */
    fun list(
        params: IdentityListParams
    ): CompletableFuture<IdentityListResponse> = list(params, RequestOptions.none())

    /** @see list */
    fun list(entityId: String, requestOptions: RequestOptions): CompletableFuture<IdentityListResponse> =
        list(entityId, IdentityListParams.none(), requestOptions)

    /** @see list */
    fun list(entityId: String): CompletableFuture<IdentityListResponse> =
        list(entityId, IdentityListParams.none())

    /**
     * A view of [IdentityServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        // Typed to return WithRawResponse rather than IdentityServiceAsync, so adjusted options
        // keep raw HTTP results without another withRawResponse call. Its overloads below mirror
        // the outer ones: id-based create and list fold entityId into params with toBuilder, and
        // id-based retrieve folds in idnId. The three abstract params-and-options methods are
        // again the only ones an implementation must supply, and each returns
        // CompletableFuture<HttpResponseFor<T>> for the matching response type.
        fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): IdentityServiceAsync.WithRawResponse

        /** @see create */
        fun create(
            entityId: String
        ): CompletableFuture<HttpResponseFor<IdentityCreateResponse>> =
            create(entityId, IdentityCreateParams.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [IdentityServiceAsync.create].
         */
        fun create(
            entityId: String,
            params: IdentityCreateParams = IdentityCreateParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<IdentityCreateResponse>> =
            create(params.toBuilder().entityId(entityId).build(), requestOptions)

        /** @see create */
        fun create(
            entityId: String,
            params: IdentityCreateParams = IdentityCreateParams.none(),
        ): CompletableFuture<HttpResponseFor<IdentityCreateResponse>> =
            create(entityId, params, RequestOptions.none())

        /** @see create */
        fun create(
            params: IdentityCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<IdentityCreateResponse>>

        /** @see create */
        fun create(
            entityId: String,
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<IdentityCreateResponse>> =
            create(entityId, IdentityCreateParams.none(), requestOptions)

        /** @see create */
        fun create(
            params: IdentityCreateParams
        ): CompletableFuture<HttpResponseFor<IdentityCreateResponse>> =
            create(params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            idnId: String,
            params: IdentityRetrieveParams,
        ): CompletableFuture<HttpResponseFor<IdentityRetrieveResponse>> =
            retrieve(idnId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [IdentityServiceAsync.retrieve].
         */
        fun retrieve(
            idnId: String,
            params: IdentityRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<IdentityRetrieveResponse>> =
            retrieve(params.toBuilder().idnId(idnId).build(), requestOptions)

        /** @see retrieve */
        fun retrieve(
            params: IdentityRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<IdentityRetrieveResponse>>

        /** @see retrieve */
        fun retrieve(
            params: IdentityRetrieveParams
        ): CompletableFuture<HttpResponseFor<IdentityRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [IdentityServiceAsync.list].
         */
        fun list(
            entityId: String,
            params: IdentityListParams = IdentityListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<IdentityListResponse>> =
            list(params.toBuilder().entityId(entityId).build(), requestOptions)

        /** @see list */
        fun list(
            entityId: String,
            params: IdentityListParams = IdentityListParams.none(),
        ): CompletableFuture<HttpResponseFor<IdentityListResponse>> =
            list(entityId, params, RequestOptions.none())

        /** @see list */
        fun list(
            params: IdentityListParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<IdentityListResponse>>

        /** @see list */
        fun list(
            params: IdentityListParams
        ): CompletableFuture<HttpResponseFor<IdentityListResponse>> =
            list(params, RequestOptions.none())

        /** @see list */
        fun list(
            entityId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<IdentityListResponse>> =
            list(entityId, IdentityListParams.none(), requestOptions)

        /** @see list */
        fun list(
            entityId: String
        ): CompletableFuture<HttpResponseFor<IdentityListResponse>> =
            list(entityId, IdentityListParams.none())
    }
}

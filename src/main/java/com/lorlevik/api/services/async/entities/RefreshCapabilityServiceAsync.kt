package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.refreshcapabilities.RefreshCapabilityCreateParams
import com.lorlevik.api.models.entities.refreshcapabilities.RefreshCapabilityCreateResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Every create overload ends up in the abstract create(params, requestOptions), so an
 * implementation only needs that method, withOptions and withRawResponse; WithRawResponse follows
 * the same rule with its own abstract create. The entityId overloads call toBuilder() on params
 * and set entityId afterwards, so an explicit entityId argument replaces any entityId already in
 * params. Params or request options left out are filled with RefreshCapabilityCreateParams.none()
 * or RequestOptions.none(). For example, create("e1", opts) sends the empty params with entityId
 * "e1" and opts. Changing these defaults, or the order of toBuilder and entityId, changes the
 * request for every caller that uses a shorter overload.
 */
interface RefreshCapabilityServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): RefreshCapabilityServiceAsync

    /** Create a refresh capability */
    fun create(entityId: String): CompletableFuture<RefreshCapabilityCreateResponse> =
        create(entityId, RefreshCapabilityCreateParams.none())

    /** Create a refresh capability */
    fun create(
        entityId: String,
        params: RefreshCapabilityCreateParams = RefreshCapabilityCreateParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<RefreshCapabilityCreateResponse> =
        create(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** Create a refresh capability */
    fun create(
        entityId: String,
        params: RefreshCapabilityCreateParams = RefreshCapabilityCreateParams.none(),
    ): CompletableFuture<RefreshCapabilityCreateResponse> =
        create(entityId, params, RequestOptions.none())

    /** Create a refresh capability */
    fun create(
        params: RefreshCapabilityCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<RefreshCapabilityCreateResponse>

    /** Create a refresh capability */
    fun create(params: RefreshCapabilityCreateParams): CompletableFuture<RefreshCapabilityCreateResponse> =
        create(params, RequestOptions.none())

    /** Create a refresh capability */
    fun create(
        entityId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<RefreshCapabilityCreateResponse> =
        create(entityId, RefreshCapabilityCreateParams.none(), requestOptions)

    /**
     * A view of [RefreshCapabilityServiceAsync] that provides access to raw HTTP responses for each
     * method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         */
        fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [RefreshCapabilityServiceAsync.create].
         */
        fun create(
            entityId: String
        ): CompletableFuture<HttpResponseFor<RefreshCapabilityCreateResponse>> =
            create(entityId, RefreshCapabilityCreateParams.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [RefreshCapabilityServiceAsync.create].
         */
        fun create(
            entityId: String,
            params: RefreshCapabilityCreateParams = RefreshCapabilityCreateParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<RefreshCapabilityCreateResponse>> =
            create(params.toBuilder().entityId(entityId).build(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [RefreshCapabilityServiceAsync.create].
         */
        fun create(
            entityId: String,
            params: RefreshCapabilityCreateParams = RefreshCapabilityCreateParams.none(),
        ): CompletableFuture<HttpResponseFor<RefreshCapabilityCreateResponse>> =
            create(entityId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [RefreshCapabilityServiceAsync.create].
         */
        fun create(
            params: RefreshCapabilityCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<RefreshCapabilityCreateResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [RefreshCapabilityServiceAsync.create].
         */
        fun create(
            params: RefreshCapabilityCreateParams
        ): CompletableFuture<HttpResponseFor<RefreshCapabilityCreateResponse>> =
            create(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [RefreshCapabilityServiceAsync.create].
         */
        fun create(
            entityId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<RefreshCapabilityCreateResponse>> =
            create(entityId, RefreshCapabilityCreateParams.none(), requestOptions)
    }
}

/*
 * Declares the asynchronous client contract for the connect-create call on a simulated entity. It
 * offers this call both as futures of the parsed ConnectCreateResponse and, through
 * WithRawResponse, as futures of the HTTP response wrapper. Within each view the overloads chain
 * toward one abstract create(params, requestOptions), filling in RequestOptions.none() when
 * options are omitted and copying a separately passed entityId into the params. Implementations
 * therefore provide that method, withOptions and withRawResponse.
 */
package com.lorlevik.api.services.async.simulate.entities

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.simulate.entities.connect.ConnectCreateParams
import com.lorlevik.api.models.simulate.entities.connect.ConnectCreateResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

interface ConnectServiceAsync {

    fun withRawResponse(): WithRawResponse

    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ConnectServiceAsync

    fun create(
        entityId: String,
        params: ConnectCreateParams,
    ): CompletableFuture<ConnectCreateResponse> =
        create(entityId, params, RequestOptions.none())

    /**
     * Rebuilds params via toBuilder with this entityId, which replaces any entityId already in
     * params.
     */
    fun create(
        entityId: String,
        params: ConnectCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ConnectCreateResponse> =
        create(params.toBuilder().entityId(entityId).build(), requestOptions)

    fun create(params: ConnectCreateParams): CompletableFuture<ConnectCreateResponse> =
        create(params, RequestOptions.none())

    /**
     * Only abstract create of this view; the other overloads delegate here.
     */
    fun create(
        params: ConnectCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ConnectCreateResponse>

    /** A view of [ConnectServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        // Yields a raw view whose options are the current ones altered by the modifier.
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        fun create(
            entityId: String,
            params: ConnectCreateParams,
        ): CompletableFuture<HttpResponseFor<ConnectCreateResponse>> =
            create(entityId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ConnectServiceAsync.create].
         */
        fun create(
            entityId: String,
            params: ConnectCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ConnectCreateResponse>> =
            create(params.toBuilder().entityId(entityId).build(), requestOptions)

        fun create(
            params: ConnectCreateParams
        ): CompletableFuture<HttpResponseFor<ConnectCreateResponse>> =
            create(params, RequestOptions.none())

        // Every raw overload above ends in this method.
        fun create(
            params: ConnectCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ConnectCreateResponse>>
    }
}

/*
 * Declares the asynchronous client contract for creating simulated attributes on an entity, in two
 * views: one whose futures yield the parsed AttributeCreateResponse, and a WithRawResponse view
 * whose futures yield the HTTP response wrapper. Every convenience overload funnels into the
 * single abstract create(params, requestOptions) of its view, so an implementation supplies just
 * that method plus withOptions and withRawResponse. An entityId passed separately is written into
 * a rebuilt params object before delegation, and omitted options become RequestOptions.none().
 */
package com.lorlevik.api.services.async.simulate.entities

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.simulate.entities.attributes.AttributeCreateParams
import com.lorlevik.api.models.simulate.entities.attributes.AttributeCreateResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

interface AttributeServiceAsync {

    fun withRawResponse(): WithRawResponse

    /**
     * Returns a service view whose client options are the current ones altered by the modifier;
     * callers keep using the returned object, not this one.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): AttributeServiceAsync

    fun create(
        entityId: String,
        params: AttributeCreateParams,
    ): CompletableFuture<AttributeCreateResponse> =
        create(entityId, params, RequestOptions.none())

    /**
     * Rebuilds params with the given entityId, so this argument wins over any entityId already set
     * in params.
     */
    fun create(
        entityId: String,
        params: AttributeCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AttributeCreateResponse> =
        create(params.toBuilder().entityId(entityId).build(), requestOptions)

    fun create(params: AttributeCreateParams): CompletableFuture<AttributeCreateResponse> =
        create(params, RequestOptions.none())

    /**
     * Sole abstract create; every other overload in this view ends here.
     */
    fun create(
        params: AttributeCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AttributeCreateResponse>

    /** A view of [AttributeServiceAsync] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        fun create(
            entityId: String,
            params: AttributeCreateParams,
        ): CompletableFuture<HttpResponseFor<AttributeCreateResponse>> =
            create(entityId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response for `post /simulate/entities/{entityId}/attributes`, but is
         * otherwise the same as [AttributeServiceAsync.create].
         */
        fun create(
            entityId: String,
            params: AttributeCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AttributeCreateResponse>> =
            create(params.toBuilder().entityId(entityId).build(), requestOptions)

        fun create(
            params: AttributeCreateParams
        ): CompletableFuture<HttpResponseFor<AttributeCreateResponse>> =
            create(params, RequestOptions.none())

        fun create(
            params: AttributeCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AttributeCreateResponse>>
    }
}

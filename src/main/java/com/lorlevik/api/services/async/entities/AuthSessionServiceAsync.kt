package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.authsession.AuthSessionCreateParams
import com.lorlevik.api.models.entities.authsession.AuthSessionCreateResponse
import com.lorlevik.api.models.entities.authsession.AuthSessionUpdateParams
import com.lorlevik.api.models.entities.authsession.AuthSessionUpdateResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/** Auth session of an entity. */
interface AuthSessionServiceAsync {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): AuthSessionServiceAsync

    /** Creates an auth session for an entity. */
    fun create(entityId: String, params: AuthSessionCreateParams): CompletableFuture<AuthSessionCreateResponse> =
        create(entityId, params, RequestOptions.none())

    /** @see create */
    fun create(entityId: String, params: AuthSessionCreateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<AuthSessionCreateResponse> =
        create(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** @see create */
    fun create(params: AuthSessionCreateParams): CompletableFuture<AuthSessionCreateResponse> =
        create(params, RequestOptions.none())

    /** @see create */
    fun create(params: AuthSessionCreateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<AuthSessionCreateResponse>

    /** Updates an entity's auth session. */
    fun update(entityId: String, params: AuthSessionUpdateParams): CompletableFuture<AuthSessionUpdateResponse> =
        update(entityId, params, RequestOptions.none())

    /** @see update */
    fun update(entityId: String, params: AuthSessionUpdateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<AuthSessionUpdateResponse> =
        update(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** @see update */
    fun update(params: AuthSessionUpdateParams): CompletableFuture<AuthSessionUpdateResponse> =
        update(params, RequestOptions.none())

    /** @see update */
    fun update(params: AuthSessionUpdateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<AuthSessionUpdateResponse>

    /** A view of [AuthSessionServiceAsync] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** Returns a raw HTTP response, but is otherwise the same as [AuthSessionServiceAsync.create]. */
        fun create(entityId: String, params: AuthSessionCreateParams): CompletableFuture<HttpResponseFor<AuthSessionCreateResponse>> =
            create(entityId, params, RequestOptions.none())

        /** @see create */
        fun create(entityId: String, params: AuthSessionCreateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<AuthSessionCreateResponse>> =
            create(params.toBuilder().entityId(entityId).build(), requestOptions)

        /** @see create */
        fun create(params: AuthSessionCreateParams): CompletableFuture<HttpResponseFor<AuthSessionCreateResponse>> =
            create(params, RequestOptions.none())

        /** @see create */
        fun create(params: AuthSessionCreateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<AuthSessionCreateResponse>>

        /** Returns a raw HTTP response, but is otherwise the same as [AuthSessionServiceAsync.update]. */
        fun update(entityId: String, params: AuthSessionUpdateParams): CompletableFuture<HttpResponseFor<AuthSessionUpdateResponse>> =
            update(entityId, params, RequestOptions.none())

        /** @see update */
        fun update(entityId: String, params: AuthSessionUpdateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<AuthSessionUpdateResponse>> =
            update(params.toBuilder().entityId(entityId).build(), requestOptions)

        /** @see update */
        fun update(params: AuthSessionUpdateParams): CompletableFuture<HttpResponseFor<AuthSessionUpdateResponse>> =
            update(params, RequestOptions.none())

        /** @see update */
        fun update(params: AuthSessionUpdateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<AuthSessionUpdateResponse>>
    }
}

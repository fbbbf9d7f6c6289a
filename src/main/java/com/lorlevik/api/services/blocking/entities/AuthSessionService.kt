/*
 * Declares the blocking client contract for creating and updating auth sessions that belong to an
 * entity. Every convenience overload ends in one of the abstract create or update methods taking
 * params and RequestOptions. Implementations therefore supply only those two, plus withRawResponse
 * and withOptions. Overloads that take entityId fold it into params through the builder, and
 * overloads without options pass RequestOptions.none(). WithRawResponse repeats the same shape but
 * returns closeable HttpResponseFor wrappers instead of parsed bodies.
 */
package com.lorlevik.api.services.blocking.entities

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.authsession.AuthSessionCreateParams
import com.lorlevik.api.models.entities.authsession.AuthSessionCreateResponse
import com.lorlevik.api.models.entities.authsession.AuthSessionUpdateParams
import com.lorlevik.api.models.entities.authsession.AuthSessionUpdateResponse
import java.util.function.Consumer

/**
 * Has four abstract members: withRawResponse, withOptions, and the params-plus-options create and
 * update; every other method has a body that delegates to them.
 */
interface AuthSessionService {

    /**
     * Gives the raw-response view of the same two operations, for callers that need the HTTP
     * response rather than only the parsed model.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a service of the same type whose client options have been changed by modifier, which
     * receives a ClientOptions.Builder to edit.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): AuthSessionService

    /**
     * Passes RequestOptions.none() explicitly to the three-argument overload, which rebuilds
     * params with entityId.
     */
    fun create(
        entityId: String,
        params: AuthSessionCreateParams
    ): AuthSessionCreateResponse = create(entityId, params, RequestOptions.none())

    /** Sets [entityId] on [params] and creates the session. */
    fun create(
        entityId: String,
        params: AuthSessionCreateParams,
        requestOptions: RequestOptions = RequestOptions.none()
    ): AuthSessionCreateResponse =
        create(params.toBuilder().entityId(entityId).build(), requestOptions)

    /**
     * Uses RequestOptions.none(), so params alone must already carry whatever entityId the request
     * needs.
     */
    fun create(params: AuthSessionCreateParams): AuthSessionCreateResponse =
        create(params, RequestOptions.none())

    /**
     * The single create that implementations must provide; all other create overloads in this
     * interface reach it.
     */
    fun create(
        params: AuthSessionCreateParams,
        requestOptions: RequestOptions = RequestOptions.none()
    ): AuthSessionCreateResponse

    /**
     * Same delegation as the matching create: none() options, then params rebuilt with entityId.
     */
    fun update(
        entityId: String,
        params: AuthSessionUpdateParams
    ): AuthSessionUpdateResponse = update(entityId, params, RequestOptions.none())

    /** Sets [entityId] on [params] and updates the session. */
    fun update(
        entityId: String,
        params: AuthSessionUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none()
    ): AuthSessionUpdateResponse =
        update(params.toBuilder().entityId(entityId).build(), requestOptions)

    /**
     * Relies on params already holding the entityId, since nothing is added here.
     */
    fun update(params: AuthSessionUpdateParams): AuthSessionUpdateResponse =
        update(params, RequestOptions.none())

    /**
     * The update every other update overload ends in; implementations supply its behaviour.
     */
    fun update(
        params: AuthSessionUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none()
    ): AuthSessionUpdateResponse

    /** A view of [AuthSessionService] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /**
         * Same as the outer withOptions, but keeps the raw-response view.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * MustBeClosed tells Error Prone that callers must close the returned response, for
         * example with use.
         */
        @MustBeClosed
        fun create(
            entityId: String,
            params: AuthSessionCreateParams
        ): HttpResponseFor<AuthSessionCreateResponse> =
            create(entityId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [AuthSessionService.create].
         */
        @MustBeClosed
        fun create(
            entityId: String,
            params: AuthSessionCreateParams,
            requestOptions: RequestOptions = RequestOptions.none()
        ): HttpResponseFor<AuthSessionCreateResponse> =
            create(params.toBuilder().entityId(entityId).build(), requestOptions)

        /**
         * Forwards to the abstract raw create with RequestOptions.none(); the result still has to
         * be closed.
         */
        @MustBeClosed
        fun create(params: AuthSessionCreateParams): HttpResponseFor<AuthSessionCreateResponse> =
            create(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [AuthSessionService.create].
         */
        @MustBeClosed
        fun create(
            params: AuthSessionCreateParams,
            requestOptions: RequestOptions = RequestOptions.none()
        ): HttpResponseFor<AuthSessionCreateResponse>

        /**
         * Mirrors the raw create entityId overload, rebuilding params with entityId after
         * defaulting options.
         */
        @MustBeClosed
        fun update(
            entityId: String,
            params: AuthSessionUpdateParams
        ): HttpResponseFor<AuthSessionUpdateResponse> =
            update(entityId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [AuthSessionService.update].
         */
        @MustBeClosed
        fun update(
            entityId: String,
            params: AuthSessionUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none()
        ): HttpResponseFor<AuthSessionUpdateResponse> =
            update(params.toBuilder().entityId(entityId).build(), requestOptions)

        /**
         * Like the other raw overloads, its returned response must be closed by the caller.
         */
        @MustBeClosed
        fun update(params: AuthSessionUpdateParams): HttpResponseFor<AuthSessionUpdateResponse> =
            update(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [AuthSessionService.update].
         */
        @MustBeClosed
        fun update(
            params: AuthSessionUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none()
        ): HttpResponseFor<AuthSessionUpdateResponse>
    }
}

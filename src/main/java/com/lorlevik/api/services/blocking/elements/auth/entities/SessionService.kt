package com.lorlevik.api.services.blocking.elements.auth.entities

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.auth.entities.session.SessionCreateParams
import com.lorlevik.api.models.elements.auth.entities.session.SessionCreateResponse
import com.lorlevik.api.models.elements.auth.entities.session.SessionUpdateParams
import com.lorlevik.api.models.elements.auth.entities.session.SessionUpdateResponse
import java.util.function.Consumer

/**
 * Each interface leaves only withRawResponse or withOptions, the two-argument create and the
 * two-argument update to implement; every other overload forwards to those with
 * SessionCreateParams.none() or RequestOptions.none() filled in. Java callers cannot use Kotlin
 * default arguments, so the explicit shorter overloads are what give them the no-argument and
 * one-argument forms. A JsonValue passed to update becomes the whole body of a SessionUpdateParams
 * built on the spot, so an update always sends params and never takes an empty call, while create
 * may be called with nothing at all. Every method of the raw view is marked MustBeClosed: the
 * caller owns each returned HttpResponseFor and must close it, even when only the status or
 * headers are read, and even when the parsed body is never used.
 */
interface SessionService {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): SessionService

    /** Creates an Entity session. */
    fun create(): SessionCreateResponse = create(SessionCreateParams.none())

    /** @see [create] */
    fun create(
        params: SessionCreateParams = SessionCreateParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SessionCreateResponse

    /** @see [create] */
    fun create(
        params: SessionCreateParams = SessionCreateParams.none()
    ): SessionCreateResponse = create(params, RequestOptions.none())

    /** @see [create] */
    fun create(requestOptions: RequestOptions): SessionCreateResponse =
        create(SessionCreateParams.none(), requestOptions)

    /** Updates an Entity session. */
    fun update(params: SessionUpdateParams): SessionUpdateResponse =
        update(params, RequestOptions.none())

    /** @see [update] */
    fun update(
        params: SessionUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SessionUpdateResponse

    /** @see [update] */
    fun update(
        body: JsonValue,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SessionUpdateResponse =
        update(SessionUpdateParams.builder().body(body).build(), requestOptions)

    /** @see [update] */
    fun update(body: JsonValue): SessionUpdateResponse = update(body, RequestOptions.none())

    /**
     * A view of [SessionService] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [SessionService.create].
         */
        @MustBeClosed
        fun create(): HttpResponseFor<SessionCreateResponse> = create(SessionCreateParams.none())

        /** @see [create] */
        @MustBeClosed
        fun create(
            params: SessionCreateParams = SessionCreateParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SessionCreateResponse>

        /** @see [create] */
        @MustBeClosed
        fun create(
            params: SessionCreateParams = SessionCreateParams.none()
        ): HttpResponseFor<SessionCreateResponse> = create(params, RequestOptions.none())

        /** @see [create] */
        @MustBeClosed
        fun create(requestOptions: RequestOptions): HttpResponseFor<SessionCreateResponse> =
            create(SessionCreateParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [SessionService.update].
         */
        @MustBeClosed
        fun update(params: SessionUpdateParams): HttpResponseFor<SessionUpdateResponse> =
            update(params, RequestOptions.none())

        /** @see [update] */
        @MustBeClosed
        fun update(
            params: SessionUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SessionUpdateResponse>

        /** @see [update] */
        @MustBeClosed
        fun update(
            body: JsonValue,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SessionUpdateResponse> =
            update(SessionUpdateParams.builder().body(body).build(), requestOptions)

        /** @see [update] */
        @MustBeClosed
        fun update(body: JsonValue): HttpResponseFor<SessionUpdateResponse> =
            update(body, RequestOptions.none())
    }
}

package com.lorlevik.api.services.blocking.elements

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.sessions.SessionRetrieveParams
import com.lorlevik.api.models.elements.sessions.SessionRetrieveResponse
import com.lorlevik.api.models.elements.sessions.SessionUpdateParams
import com.lorlevik.api.models.elements.sessions.SessionUpdateResponse
import java.util.function.Consumer

interface SessionService {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): SessionService

    /** Return the data linked to this session. */
    fun retrieve(sessionId: String): SessionRetrieveResponse = retrieve(sessionId, SessionRetrieveParams.none())

    /** @see [retrieve] */
    fun retrieve(
        sessionId: String,
        params: SessionRetrieveParams = SessionRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SessionRetrieveResponse = retrieve(params.toBuilder().sessionId(sessionId).build(), requestOptions)

    /** @see [retrieve] */
    fun retrieve(
        sessionId: String,
        params: SessionRetrieveParams = SessionRetrieveParams.none(),
    ): SessionRetrieveResponse = retrieve(sessionId, params, RequestOptions.none())

    /** @see [retrieve] */
    fun retrieve(
        params: SessionRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SessionRetrieveResponse

    /** @see [retrieve] */
    fun retrieve(params: SessionRetrieveParams): SessionRetrieveResponse = retrieve(params, RequestOptions.none())

    /** @see [retrieve] */
    fun retrieve(sessionId: String, requestOptions: RequestOptions): SessionRetrieveResponse =
        retrieve(sessionId, SessionRetrieveParams.none(), requestOptions)

    /** Update the given session. */
    fun update(sessionId: String, params: SessionUpdateParams): SessionUpdateResponse =
        update(sessionId, params, RequestOptions.none())

    /** @see [update] */
    fun update(
        sessionId: String,
        params: SessionUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SessionUpdateResponse = update(params.toBuilder().sessionId(sessionId).build(), requestOptions)

    /** @see [update] */
    fun update(params: SessionUpdateParams): SessionUpdateResponse = update(params, RequestOptions.none())

    /** @see [update] */
    fun update(
        params: SessionUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SessionUpdateResponse

    /** A view of [SessionService] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** Returns a raw HTTP response, but is otherwise the same as [SessionService.retrieve]. */
        @MustBeClosed
        fun retrieve(sessionId: String): HttpResponseFor<SessionRetrieveResponse> =
            retrieve(sessionId, SessionRetrieveParams.none())

        /** @see [retrieve] */
        @MustBeClosed
        fun retrieve(
            sessionId: String,
            params: SessionRetrieveParams = SessionRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SessionRetrieveResponse> =
            retrieve(params.toBuilder().sessionId(sessionId).build(), requestOptions)

        /** @see [retrieve] */
        @MustBeClosed
        fun retrieve(
            sessionId: String,
            params: SessionRetrieveParams = SessionRetrieveParams.none(),
        ): HttpResponseFor<SessionRetrieveResponse> = retrieve(sessionId, params, RequestOptions.none())

        /** @see [retrieve] */
        @MustBeClosed
        fun retrieve(
            params: SessionRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SessionRetrieveResponse>

        /** @see [retrieve] */
        @MustBeClosed
        fun retrieve(params: SessionRetrieveParams): HttpResponseFor<SessionRetrieveResponse> =
            retrieve(params, RequestOptions.none())

        /** @see [retrieve] */
        @MustBeClosed
        fun retrieve(sessionId: String, requestOptions: RequestOptions): HttpResponseFor<SessionRetrieveResponse> =
            retrieve(sessionId, SessionRetrieveParams.none(), requestOptions)

        /** Returns a raw HTTP response, but is otherwise the same as [SessionService.update]. */
        @MustBeClosed
        fun update(sessionId: String, params: SessionUpdateParams): HttpResponseFor<SessionUpdateResponse> =
            update(sessionId, params, RequestOptions.none())

        /** @see [update] */
        @MustBeClosed
        fun update(
            sessionId: String,
            params: SessionUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SessionUpdateResponse> =
            update(params.toBuilder().sessionId(sessionId).build(), requestOptions)

        /** @see [update] */
        @MustBeClosed
        fun update(params: SessionUpdateParams): HttpResponseFor<SessionUpdateResponse> =
            update(params, RequestOptions.none())

        /** @see [update] */
        @MustBeClosed
        fun update(
            params: SessionUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SessionUpdateResponse>
    }
}

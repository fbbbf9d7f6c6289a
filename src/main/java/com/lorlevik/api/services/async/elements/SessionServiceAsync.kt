package com.lorlevik.api.services.async.elements

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.sessions.SessionRetrieveParams
import com.lorlevik.api.models.elements.sessions.SessionRetrieveResponse
import com.lorlevik.api.models.elements.sessions.SessionUpdateParams
import com.lorlevik.api.models.elements.sessions.SessionUpdateResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

interface SessionServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): SessionServiceAsync

    /**
     * Return the data linked to this session.
     */
    fun retrieve(sessionId: String): CompletableFuture<SessionRetrieveResponse> =
        retrieve(sessionId, SessionRetrieveParams.none())

    /** @see [retrieve] */
    fun retrieve(
        sessionId: String,
        params: SessionRetrieveParams = SessionRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SessionRetrieveResponse> =
        retrieve(params.toBuilder().sessionId(sessionId).build(), requestOptions)

    /** @see [retrieve] */
    fun retrieve(
        sessionId: String,
        params: SessionRetrieveParams = SessionRetrieveParams.none(),
    ): CompletableFuture<SessionRetrieveResponse> = retrieve(sessionId, params, RequestOptions.none())

    /** @see [retrieve] */
    fun retrieve(
        params: SessionRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SessionRetrieveResponse>

    /** @see [retrieve] */
    fun retrieve(params: SessionRetrieveParams): CompletableFuture<SessionRetrieveResponse> =
        retrieve(params, RequestOptions.none())

    /** @see [retrieve] */
    fun retrieve(
        sessionId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<SessionRetrieveResponse> =
        retrieve(sessionId, SessionRetrieveParams.none(), requestOptions)

    /**
     * Update the given session.
     */
    fun update(
        sessionId: String,
        params: SessionUpdateParams,
    ): CompletableFuture<SessionUpdateResponse> = update(sessionId, params, RequestOptions.none())

    /** @see [update] */
    fun update(
        sessionId: String,
        params: SessionUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SessionUpdateResponse> =
        update(params.toBuilder().sessionId(sessionId).build(), requestOptions)

    /** @see [update] */
    fun update(params: SessionUpdateParams): CompletableFuture<SessionUpdateResponse> =
        update(params, RequestOptions.none())

    /** @see [update] */
    fun update(
        params: SessionUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SessionUpdateResponse>

    /**
     * A view of [SessionServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [SessionServiceAsync.retrieve].
         */
        fun retrieve(
            sessionId: String
        ): CompletableFuture<HttpResponseFor<SessionRetrieveResponse>> =
            retrieve(sessionId, SessionRetrieveParams.none())

        /** @see [retrieve] */
        fun retrieve(
            sessionId: String,
            params: SessionRetrieveParams = SessionRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SessionRetrieveResponse>> =
            retrieve(params.toBuilder().sessionId(sessionId).build(), requestOptions)

        /** @see [retrieve] */
        fun retrieve(
            sessionId: String,
            params: SessionRetrieveParams = SessionRetrieveParams.none(),
        ): CompletableFuture<HttpResponseFor<SessionRetrieveResponse>> =
            retrieve(sessionId, params, RequestOptions.none())

        /** @see [retrieve] */
        fun retrieve(
            params: SessionRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SessionRetrieveResponse>>

        /** @see [retrieve] */
        fun retrieve(
            params: SessionRetrieveParams
        ): CompletableFuture<HttpResponseFor<SessionRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /** @see [retrieve] */
        fun retrieve(
            sessionId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<SessionRetrieveResponse>> =
            retrieve(sessionId, SessionRetrieveParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [SessionServiceAsync.update].
         */
        fun update(
            sessionId: String,
            params: SessionUpdateParams,
        ): CompletableFuture<HttpResponseFor<SessionUpdateResponse>> =
            update(sessionId, params, RequestOptions.none())

        /** @see [update] */
        fun update(
            sessionId: String,
            params: SessionUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SessionUpdateResponse>> =
            update(params.toBuilder().sessionId(sessionId).build(), requestOptions)

        /** @see [update] */
        fun update(
            params: SessionUpdateParams
        ): CompletableFuture<HttpResponseFor<SessionUpdateResponse>> =
            update(params, RequestOptions.none())

        /** @see [update] */
        fun update(
            params: SessionUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SessionUpdateResponse>>
    }
}

package com.lorlevik.api.services.async.elements.auth.entities

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.auth.entities.session.SessionCreateParams
import com.lorlevik.api.models.elements.auth.entities.session.SessionCreateResponse
import com.lorlevik.api.models.elements.auth.entities.session.SessionUpdateParams
import com.lorlevik.api.models.elements.auth.entities.session.SessionUpdateResponse

import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Every convenience overload here delegates to the two-argument create or update, so
 * implementations only supply those two and the raw-response view.
 */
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
     * An explicit no-argument form, so a bare create() call resolves to a single overload and
     * sends empty params.
     */
    fun create(): CompletableFuture<SessionCreateResponse> = create(SessionCreateParams.none())

    /** Creates an auth session. */
    fun create(
        params: SessionCreateParams = SessionCreateParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SessionCreateResponse>

    fun create(
        params: SessionCreateParams = SessionCreateParams.none()
    ): CompletableFuture<SessionCreateResponse> = create(params, RequestOptions.none())

    /**
     * Lets callers set per-request options without building params; empty params are sent.
     */
    fun create(requestOptions: RequestOptions): CompletableFuture<SessionCreateResponse> =
        create(SessionCreateParams.none(), requestOptions)

    fun update(params: SessionUpdateParams): CompletableFuture<SessionUpdateResponse> =
        update(params, RequestOptions.none())

    /** Updates an auth session. */
    fun update(
        params: SessionUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SessionUpdateResponse>

    /**
     * Wraps a raw JSON body in update params holding only that body, so callers can send fields
     * the typed params do not model.
     */
    fun update(
        body: JsonValue,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SessionUpdateResponse> =
        update(SessionUpdateParams.builder().body(body).build(), requestOptions)

    /**
     * Default request options apply; identical to calling the two-argument body form.
     */
    fun update(body: JsonValue): CompletableFuture<SessionUpdateResponse> =
        update(body, RequestOptions.none())

    /** A view of [SessionServiceAsync] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        // A bare create() resolves here and sends empty params with default request options.
        fun create(): CompletableFuture<HttpResponseFor<SessionCreateResponse>> =
            create(SessionCreateParams.none())

        /** Returns a raw HTTP response, but is otherwise the same as [SessionServiceAsync.create]. */
        fun create(
            params: SessionCreateParams = SessionCreateParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SessionCreateResponse>>

        fun create(
            params: SessionCreateParams = SessionCreateParams.none()
        ): CompletableFuture<HttpResponseFor<SessionCreateResponse>> =
            create(params, RequestOptions.none())

        // Per-request options with empty params, as on the service.
        fun create(
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<SessionCreateResponse>> =
            create(SessionCreateParams.none(), requestOptions)

        fun update(
            params: SessionUpdateParams
        ): CompletableFuture<HttpResponseFor<SessionUpdateResponse>> =
            update(params, RequestOptions.none())

        /** Returns a raw HTTP response, but is otherwise the same as [SessionServiceAsync.update]. */
        fun update(
            params: SessionUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SessionUpdateResponse>>

        // Same as the body overload on the service: the JSON is wrapped in update params that set
        // only the body.
        fun update(
            body: JsonValue,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SessionUpdateResponse>> =
            update(SessionUpdateParams.builder().body(body).build(), requestOptions)

        fun update(body: JsonValue): CompletableFuture<HttpResponseFor<SessionUpdateResponse>> =
            update(body, RequestOptions.none())
    }
}

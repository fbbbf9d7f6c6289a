package com.lorlevik.api.services.async

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.teams.TeamCreateParams
import com.lorlevik.api.models.teams.TeamCreateResponse
import com.lorlevik.api.models.teams.TeamListParams
import com.lorlevik.api.models.teams.TeamListResponse
import com.lorlevik.api.services.async.teams.DefaultEncryptionKeyServiceAsync
import com.lorlevik.api.services.async.teams.MleServiceAsync
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Only create(params, requestOptions) and list(params, requestOptions) are abstract. Every other
 * overload delegates to them, filling in RequestOptions.none() or TeamListParams.none(), so an
 * implementation supplies just those two.
 */
interface TeamServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): TeamServiceAsync

    fun defaultEncryptionKey(): DefaultEncryptionKeyServiceAsync

    fun mle(): MleServiceAsync

    fun create(params: TeamCreateParams): CompletableFuture<TeamCreateResponse> =
        create(params, RequestOptions.none())

    fun create(
        params: TeamCreateParams,
        requestOptions: RequestOptions = RequestOptions.none()
    ): CompletableFuture<TeamCreateResponse>

    /**
     * Wraps an arbitrary JSON body in TeamCreateParams with only the body set. This allows sending
     * payloads the typed builder does not model.
     */
    fun create(
        body: JsonValue,
        requestOptions: RequestOptions = RequestOptions.none()
    ): CompletableFuture<TeamCreateResponse> =
        create(TeamCreateParams.builder().body(body).build(), requestOptions)

    fun create(body: JsonValue): CompletableFuture<TeamCreateResponse> =
        create(body, RequestOptions.none())

    /**
     * A bare list() call resolves here rather than to the overloads with defaults, because Kotlin
     * prefers the candidate that needs no default values.
     */
    fun list(): CompletableFuture<TeamListResponse> = list(TeamListParams.none())

    fun list(
        params: TeamListParams = TeamListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none()
    ): CompletableFuture<TeamListResponse>

    /**
     * A call passing only params binds here instead of to the two-parameter form, for the same
     * reason. Keep both forms in step if defaults change.
     */
    fun list(params: TeamListParams = TeamListParams.none()): CompletableFuture<TeamListResponse> =
        list(params, RequestOptions.none())

    /**
     * Lets callers set request options without building params; the request then goes out with
     * empty TeamListParams.
     */
    fun list(requestOptions: RequestOptions): CompletableFuture<TeamListResponse> =
        list(TeamListParams.none(), requestOptions)

    /**
     * A view of [TeamServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): TeamServiceAsync.WithRawResponse

        // Nested raw views mirror the plain accessors, so the same sub-service is reachable in raw
        // form from here.
        fun defaultEncryptionKey(): DefaultEncryptionKeyServiceAsync.WithRawResponse

        fun mle(): MleServiceAsync.WithRawResponse

        /** Returns a raw HTTP response, but is otherwise the same as [TeamServiceAsync.create]. */
        fun create(
            params: TeamCreateParams
        ): CompletableFuture<HttpResponseFor<TeamCreateResponse>> =
            create(params, RequestOptions.none())

        /** Returns a raw HTTP response, but is otherwise the same as [TeamServiceAsync.create]. */
        fun create(
            params: TeamCreateParams,
            requestOptions: RequestOptions = RequestOptions.none()
        ): CompletableFuture<HttpResponseFor<TeamCreateResponse>>

        /** Returns a raw HTTP response, but is otherwise the same as [TeamServiceAsync.create]. */
        fun create(
            body: JsonValue,
            requestOptions: RequestOptions = RequestOptions.none()
        ): CompletableFuture<HttpResponseFor<TeamCreateResponse>> =
            create(TeamCreateParams.builder().body(body).build(), requestOptions)

        /** Returns a raw HTTP response, but is otherwise the same as [TeamServiceAsync.create]. */
        fun create(body: JsonValue): CompletableFuture<HttpResponseFor<TeamCreateResponse>> =
            create(body, RequestOptions.none())

        /** Returns a raw HTTP response, but is otherwise the same as [TeamServiceAsync.list]. */
        fun list(): CompletableFuture<HttpResponseFor<TeamListResponse>> =
            list(TeamListParams.none())

        /** Returns a raw HTTP response, but is otherwise the same as [TeamServiceAsync.list]. */
        fun list(
            params: TeamListParams = TeamListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none()
        ): CompletableFuture<HttpResponseFor<TeamListResponse>>

        /** Returns a raw HTTP response, but is otherwise the same as [TeamServiceAsync.list]. */
        fun list(
            params: TeamListParams = TeamListParams.none()
        ): CompletableFuture<HttpResponseFor<TeamListResponse>> =
            list(params, RequestOptions.none())

        /** Returns a raw HTTP response, but is otherwise the same as [TeamServiceAsync.list]. */
        fun list(
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<TeamListResponse>> =
            list(TeamListParams.none(), requestOptions)
    }
}

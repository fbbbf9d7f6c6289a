package com.lorlevik.api.services.blocking

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.teams.TeamCreateParams
import com.lorlevik.api.models.teams.TeamCreateResponse
import com.lorlevik.api.models.teams.TeamListParams
import com.lorlevik.api.models.teams.TeamListResponse
import com.lorlevik.api.services.blocking.teams.DefaultEncryptionKeyService
import com.lorlevik.api.services.blocking.teams.MleService
import java.util.function.Consumer

/**
 * Only create(TeamCreateParams, RequestOptions) and list(TeamListParams, RequestOptions) are
 * abstract among the calls. Every other overload delegates to them and fills in
 * RequestOptions.none() or TeamListParams.none(), so an implementation must supply only those two
 * plus withRawResponse, withOptions and the two sub-service getters. A bare JsonValue body is
 * wrapped with TeamCreateParams.builder().body(body) before it reaches the abstract create.
 */
interface TeamService {

    /**
     * A view of [TeamService] that provides access to raw HTTP responses for each method.
     *
     * Immutable.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the provided options applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): TeamService

    /**
     * Returns the nested DefaultEncryptionKeyService sub-service for this team service.
     */
    fun defaultEncryptionKey(): DefaultEncryptionKeyService

    /**
     * Returns the nested MleService sub-service; as with defaultEncryptionKey, its contract lives
     * in that interface.
     */
    fun mle(): MleService

    /** Create a team. */
    fun create(params: TeamCreateParams): TeamCreateResponse =
        create(params, RequestOptions.none())

    /** @see create */
    fun create(
        params: TeamCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): TeamCreateResponse

    /** @see create */
    fun create(
        body: JsonValue,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): TeamCreateResponse = create(TeamCreateParams.builder().body(body).build(), requestOptions)

    /** @see create */
    fun create(body: JsonValue): TeamCreateResponse = create(body, RequestOptions.none())

    /** List teams */
    fun list(): TeamListResponse = list(TeamListParams.none())

    /** @see list */
    fun list(
        params: TeamListParams = TeamListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): TeamListResponse

    /** @see list */
    fun list(params: TeamListParams = TeamListParams.none()): TeamListResponse =
        list(params, RequestOptions.none())

    /** @see list */
    fun list(requestOptions: RequestOptions): TeamListResponse =
        list(TeamListParams.none(), requestOptions)

    /**
     * A view of [TeamService] that provides access to raw HTTP responses for each method.
     *
     * Immutable.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the provided options applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        // Raw-response counterpart of TeamService.defaultEncryptionKey, so nested calls stay in
        // the raw-response view.
        fun defaultEncryptionKey(): DefaultEncryptionKeyService.WithRawResponse

        // Raw-response counterpart of TeamService.mle, returning MleService.WithRawResponse rather
        // than MleService.
        fun mle(): MleService.WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [TeamService.create].
         */
        @MustBeClosed
        fun create(params: TeamCreateParams): HttpResponseFor<TeamCreateResponse> =
            create(params, RequestOptions.none())

        /** @see create */
        @MustBeClosed
        fun create(
            params: TeamCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<TeamCreateResponse>

        /** @see create */
        @MustBeClosed
        fun create(
            body: JsonValue,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<TeamCreateResponse> =
            create(TeamCreateParams.builder().body(body).build(), requestOptions)

        /** @see create */
        @MustBeClosed
        fun create(body: JsonValue): HttpResponseFor<TeamCreateResponse> =
            create(body, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [TeamService.list].
         */
        @MustBeClosed
        fun list(): HttpResponseFor<TeamListResponse> = list(TeamListParams.none())

        /** @see list */
        @MustBeClosed
        fun list(
            params: TeamListParams = TeamListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<TeamListResponse>

        /** @see list */
        @MustBeClosed
        fun list(
            params: TeamListParams = TeamListParams.none()
        ): HttpResponseFor<TeamListResponse> = list(params, RequestOptions.none())

        /** @see list */
        @MustBeClosed
        fun list(requestOptions: RequestOptions): HttpResponseFor<TeamListResponse> =
            list(TeamListParams.none(), requestOptions)
    }
}

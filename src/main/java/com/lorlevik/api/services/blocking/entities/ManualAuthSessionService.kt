package com.lorlevik.api.services.blocking.entities

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.manualauthsession.ManualAuthSessionCreateParams
import com.lorlevik.api.models.entities.manualauthsession.ManualAuthSessionCreateResponse
import com.lorlevik.api.models.entities.manualauthsession.ManualAuthSessionUpdateParams
import com.lorlevik.api.models.entities.manualauthsession.ManualAuthSessionUpdateResponse
import java.util.function.Consumer

interface ManualAuthSessionService {

    /**
     * A view of [ManualAuthSessionService] that provides access to raw HTTP responses for each
     * method.
     */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ManualAuthSessionService

    fun create(entityId: String, params: ManualAuthSessionCreateParams): ManualAuthSessionCreateResponse =
        create(entityId, params, RequestOptions.none())

    /** @see [create] */
    fun create(
        entityId: String,
        params: ManualAuthSessionCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ManualAuthSessionCreateResponse =
        create(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** @see [create] */
    fun create(params: ManualAuthSessionCreateParams): ManualAuthSessionCreateResponse =
        create(params, RequestOptions.none())

    /** @see [create] */
    fun create(
        params: ManualAuthSessionCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ManualAuthSessionCreateResponse

    /**
     * Same shape as create: this overload exists for Java callers, and it delegates to the
     * three-argument form with RequestOptions.none(). The explicit entityId replaces any entityId
     * set on params before the abstract update(params, requestOptions) runs.
     */
    fun update(entityId: String, params: ManualAuthSessionUpdateParams): ManualAuthSessionUpdateResponse =
        update(entityId, params, RequestOptions.none())

    /** @see [update] */
    fun update(
        entityId: String,
        params: ManualAuthSessionUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ManualAuthSessionUpdateResponse =
        update(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** @see [update] */
    fun update(params: ManualAuthSessionUpdateParams): ManualAuthSessionUpdateResponse =
        update(params, RequestOptions.none())

    /** @see [update] */
    fun update(
        params: ManualAuthSessionUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ManualAuthSessionUpdateResponse

    /**
     * A view of [ManualAuthSessionService] that provides access to raw HTTP responses for each
     * method.
     */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): ManualAuthSessionService.WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ManualAuthSessionService.create].
         */
        @MustBeClosed
        fun create(
            entityId: String,
            params: ManualAuthSessionCreateParams,
        ): HttpResponseFor<ManualAuthSessionCreateResponse> =
            create(entityId, params, RequestOptions.none())

        /** @see [create] */
        @MustBeClosed
        fun create(
            entityId: String,
            params: ManualAuthSessionCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ManualAuthSessionCreateResponse> =
            create(params.toBuilder().entityId(entityId).build(), requestOptions)

        /** @see [create] */
        @MustBeClosed
        fun create(
            params: ManualAuthSessionCreateParams
        ): HttpResponseFor<ManualAuthSessionCreateResponse> = create(params, RequestOptions.none())

        /** @see [create] */
        @MustBeClosed
        fun create(
            params: ManualAuthSessionCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ManualAuthSessionCreateResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ManualAuthSessionService.update].
         */
        @MustBeClosed
        fun update(
            entityId: String,
            params: ManualAuthSessionUpdateParams,
        ): HttpResponseFor<ManualAuthSessionUpdateResponse> =
            update(entityId, params, RequestOptions.none())

        /** @see [update] */
        @MustBeClosed
        fun update(
            entityId: String,
            params: ManualAuthSessionUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ManualAuthSessionUpdateResponse> =
            update(params.toBuilder().entityId(entityId).build(), requestOptions)

        /** @see [update] */
        @MustBeClosed
        fun update(
            params: ManualAuthSessionUpdateParams
        ): HttpResponseFor<ManualAuthSessionUpdateResponse> = update(params, RequestOptions.none())

        /** @see [update] */
        @MustBeClosed
        fun update(
            params: ManualAuthSessionUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ManualAuthSessionUpdateResponse>
    }
}

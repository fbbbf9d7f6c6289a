package com.lorlevik.api.services.blocking.entities

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.identities.IdentityCreateParams
import com.lorlevik.api.models.entities.identities.IdentityCreateResponse
import com.lorlevik.api.models.entities.identities.IdentityListParams
import com.lorlevik.api.models.entities.identities.IdentityListResponse
import com.lorlevik.api.models.entities.identities.IdentityRetrieveParams
import com.lorlevik.api.models.entities.identities.IdentityRetrieveResponse
import java.util.function.Consumer

interface IdentityService {

    /**
     * Returns a view of [IdentityService] that provides access to raw HTTP responses for each
     * method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service configured using the given [modifier].
     *
     * The modifications are applied only to the operations performed through the returned view.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): IdentityService

    /** Create a new Identity for an entity. */
    fun create(params: IdentityCreateParams): IdentityCreateResponse =
        create(params, RequestOptions.none())

    /** @see [create] */
    fun create(
        params: IdentityCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): IdentityCreateResponse

    /** @see [create] */
    fun create(entityId: String): IdentityCreateResponse =
        create(entityId, IdentityCreateParams.none())

    /** @see [create] */
    fun create(
        entityId: String,
        params: IdentityCreateParams = IdentityCreateParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): IdentityCreateResponse = create(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** @see [create] */
    fun create(
        entityId: String,
        params: IdentityCreateParams = IdentityCreateParams.none(),
    ): IdentityCreateResponse = create(entityId, params, RequestOptions.none())

    /** @see [create] */
    fun create(entityId: String, requestOptions: RequestOptions): IdentityCreateResponse =
        create(entityId, IdentityCreateParams.none(), requestOptions)

    /** Retrieve an Identity by ID. */
    fun retrieve(params: IdentityRetrieveParams): IdentityRetrieveResponse =
        retrieve(params, RequestOptions.none())

    /** @see [retrieve] */
    fun retrieve(
        params: IdentityRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): IdentityRetrieveResponse

    /** @see [retrieve] */
    fun retrieve(
        idnId: String,
        params: IdentityRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): IdentityRetrieveResponse = retrieve(params.toBuilder().idnId(idnId).build(), requestOptions)

    /** @see [retrieve] */
    fun retrieve(idnId: String, params: IdentityRetrieveParams): IdentityRetrieveResponse =
        retrieve(idnId, params, RequestOptions.none())

    /** List Identities for an entity. */
    fun list(params: IdentityListParams): IdentityListResponse =
        list(params, RequestOptions.none())

    /** @see [list] */
    fun list(
        params: IdentityListParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): IdentityListResponse

    /** @see [list] */
    fun list(entityId: String): IdentityListResponse = list(entityId, IdentityListParams.none())

    /** @see [list] */
    fun list(
        entityId: String,
        params: IdentityListParams = IdentityListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): IdentityListResponse = list(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** @see [list] */
    fun list(
        entityId: String,
        params: IdentityListParams = IdentityListParams.none(),
    ): IdentityListResponse = list(entityId, params, RequestOptions.none())

    /** @see [list] */
    fun list(entityId: String, requestOptions: RequestOptions): IdentityListResponse =
        list(entityId, IdentityListParams.none(), requestOptions)

    /**
     * A view of [IdentityService] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service configured using the given [modifier].
         *
         * The modifications are applied only to the operations performed through the returned
         * view.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [IdentityService.create].
         */
        @MustBeClosed
        fun create(
            params: IdentityCreateParams
        ): HttpResponseFor<IdentityCreateResponse> = create(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [IdentityService.create].
         */
        @MustBeClosed
        fun create(
            params: IdentityCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<IdentityCreateResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [IdentityService.create].
         */
        @MustBeClosed
        fun create(entityId: String): HttpResponseFor<IdentityCreateResponse> =
            create(entityId, IdentityCreateParams.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [IdentityService.create].
         */
        @MustBeClosed
        fun create(
            entityId: String,
            params: IdentityCreateParams = IdentityCreateParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<IdentityCreateResponse> =
            create(params.toBuilder().entityId(entityId).build(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [IdentityService.create].
         */
        @MustBeClosed
        fun create(
            entityId: String,
            params: IdentityCreateParams = IdentityCreateParams.none(),
        ): HttpResponseFor<IdentityCreateResponse> =
            create(entityId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [IdentityService.create].
         */
        @MustBeClosed
        fun create(entityId: String, requestOptions: RequestOptions): HttpResponseFor<IdentityCreateResponse> =
            create(entityId, IdentityCreateParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [IdentityService.retrieve].
         */
        @MustBeClosed
        fun retrieve(
            params: IdentityRetrieveParams
        ): HttpResponseFor<IdentityRetrieveResponse> = retrieve(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [IdentityService.retrieve].
         */
        @MustBeClosed
        fun retrieve(
            params: IdentityRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<IdentityRetrieveResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [IdentityService.retrieve].
         */
        @MustBeClosed
        fun retrieve(
            idnId: String,
            params: IdentityRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<IdentityRetrieveResponse> =
            retrieve(params.toBuilder().idnId(idnId).build(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [IdentityService.retrieve].
         */
        @MustBeClosed
        fun retrieve(
            idnId: String,
            params: IdentityRetrieveParams,
        ): HttpResponseFor<IdentityRetrieveResponse> =
            retrieve(idnId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [IdentityService.list].
         */
        @MustBeClosed
        fun list(params: IdentityListParams): HttpResponseFor<IdentityListResponse> =
            list(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [IdentityService.list].
         */
        @MustBeClosed
        fun list(
            params: IdentityListParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<IdentityListResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [IdentityService.list].
         */
        @MustBeClosed
        fun list(entityId: String): HttpResponseFor<IdentityListResponse> =
            list(entityId, IdentityListParams.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [IdentityService.list].
         */
        @MustBeClosed
        fun list(
            entityId: String,
            params: IdentityListParams = IdentityListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<IdentityListResponse> =
            list(params.toBuilder().entityId(entityId).build(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [IdentityService.list].
         */
        @MustBeClosed
        fun list(
            entityId: String,
            params: IdentityListParams = IdentityListParams.none(),
        ): HttpResponseFor<IdentityListResponse> =
            list(entityId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [IdentityService.list].
         */
        @MustBeClosed
        fun list(entityId: String, requestOptions: RequestOptions): HttpResponseFor<IdentityListResponse> =
            list(entityId, IdentityListParams.none(), requestOptions)
    }
}

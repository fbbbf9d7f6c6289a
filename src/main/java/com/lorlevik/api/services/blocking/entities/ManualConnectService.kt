package com.lorlevik.api.services.blocking.entities

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.manualconnect.ManualConnectCreateParams
import com.lorlevik.api.models.entities.manualconnect.ManualConnectCreateResponse
import com.lorlevik.api.models.entities.manualconnect.ManualConnectListParams
import com.lorlevik.api.models.entities.manualconnect.ManualConnectListResponse
import com.lorlevik.api.models.entities.manualconnect.ManualConnectRetrieveParams
import com.lorlevik.api.models.entities.manualconnect.ManualConnectRetrieveResponse
import java.util.function.Consumer

interface ManualConnectService {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ManualConnectService

    /** Create a new manual connected account */
    fun create(entityId: String, params: ManualConnectCreateParams): ManualConnectCreateResponse =
        create(entityId, params, RequestOptions.none())

    /** Create a new manual connected account */
    fun create(
        entityId: String,
        params: ManualConnectCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ManualConnectCreateResponse = create(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** Create a new manual connected account */
    fun create(params: ManualConnectCreateParams): ManualConnectCreateResponse =
        create(params, RequestOptions.none())

    /** Create a new manual connected account */
    fun create(
        params: ManualConnectCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ManualConnectCreateResponse

    /** Retrieve details for a linked manual connected account */
    fun retrieve(mcxnId: String, params: ManualConnectRetrieveParams): ManualConnectRetrieveResponse =
        retrieve(mcxnId, params, RequestOptions.none())

    /** Retrieve details for a linked manual connected account */
    fun retrieve(
        mcxnId: String,
        params: ManualConnectRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ManualConnectRetrieveResponse = retrieve(params.toBuilder().mcxnId(mcxnId).build(), requestOptions)

    /** Retrieve details for a linked manual connected account */
    fun retrieve(params: ManualConnectRetrieveParams): ManualConnectRetrieveResponse =
        retrieve(params, RequestOptions.none())

    /** Retrieve details for a linked manual connected account */
    fun retrieve(
        params: ManualConnectRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ManualConnectRetrieveResponse

    /** Get a list of manual connected accounts for an entity */
    fun list(entityId: String): ManualConnectListResponse = list(entityId, ManualConnectListParams.none())

    /** Get a list of manual connected accounts for an entity */
    fun list(
        entityId: String,
        params: ManualConnectListParams = ManualConnectListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ManualConnectListResponse = list(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** Get a list of manual connected accounts for an entity */
    fun list(
        entityId: String,
        params: ManualConnectListParams = ManualConnectListParams.none(),
    ): ManualConnectListResponse = list(entityId, params, RequestOptions.none())

    /** Get a list of manual connected accounts for an entity */
    fun list(
        params: ManualConnectListParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ManualConnectListResponse

    /** Get a list of manual connected accounts for an entity */
    fun list(params: ManualConnectListParams): ManualConnectListResponse = list(params, RequestOptions.none())

    /** Get a list of manual connected accounts for an entity */
    fun list(entityId: String, requestOptions: RequestOptions): ManualConnectListResponse =
        list(entityId, ManualConnectListParams.none(), requestOptions)

    /**
     * A view of [ManualConnectService] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** Returns a raw HTTP response, but is otherwise the same as [ManualConnectService.create]. */
        @MustBeClosed
        fun create(
            entityId: String,
            params: ManualConnectCreateParams,
        ): HttpResponseFor<ManualConnectCreateResponse> = create(entityId, params, RequestOptions.none())

        /** Returns a raw HTTP response, but is otherwise the same as [ManualConnectService.create]. */
        @MustBeClosed
        fun create(
            entityId: String,
            params: ManualConnectCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ManualConnectCreateResponse> =
            create(params.toBuilder().entityId(entityId).build(), requestOptions)

        /** Returns a raw HTTP response, but is otherwise the same as [ManualConnectService.create]. */
        @MustBeClosed
        fun create(params: ManualConnectCreateParams): HttpResponseFor<ManualConnectCreateResponse> =
            create(params, RequestOptions.none())

        /** Returns a raw HTTP response, but is otherwise the same as [ManualConnectService.create]. */
        @MustBeClosed
        fun create(
            params: ManualConnectCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ManualConnectCreateResponse>

        /** Returns a raw HTTP response, but is otherwise the same as [ManualConnectService.retrieve]. */
        @MustBeClosed
        fun retrieve(
            mcxnId: String,
            params: ManualConnectRetrieveParams,
        ): HttpResponseFor<ManualConnectRetrieveResponse> = retrieve(mcxnId, params, RequestOptions.none())

        /** Returns a raw HTTP response, but is otherwise the same as [ManualConnectService.retrieve]. */
        @MustBeClosed
        fun retrieve(
            mcxnId: String,
            params: ManualConnectRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ManualConnectRetrieveResponse> =
            retrieve(params.toBuilder().mcxnId(mcxnId).build(), requestOptions)

        /** Returns a raw HTTP response, but is otherwise the same as [ManualConnectService.retrieve]. */
        @MustBeClosed
        fun retrieve(params: ManualConnectRetrieveParams): HttpResponseFor<ManualConnectRetrieveResponse> =
            retrieve(params, RequestOptions.none())

        /** Returns a raw HTTP response, but is otherwise the same as [ManualConnectService.retrieve]. */
        @MustBeClosed
        fun retrieve(
            params: ManualConnectRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ManualConnectRetrieveResponse>

        /** Returns a raw HTTP response, but is otherwise the same as [ManualConnectService.list]. */
        @MustBeClosed
        fun list(entityId: String): HttpResponseFor<ManualConnectListResponse> =
            list(entityId, ManualConnectListParams.none())

        /** Returns a raw HTTP response, but is otherwise the same as [ManualConnectService.list]. */
        @MustBeClosed
        fun list(
            entityId: String,
            params: ManualConnectListParams = ManualConnectListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ManualConnectListResponse> =
            list(params.toBuilder().entityId(entityId).build(), requestOptions)

        /** Returns a raw HTTP response, but is otherwise the same as [ManualConnectService.list]. */
        @MustBeClosed
        fun list(
            entityId: String,
            params: ManualConnectListParams = ManualConnectListParams.none(),
        ): HttpResponseFor<ManualConnectListResponse> = list(entityId, params, RequestOptions.none())

        /** Returns a raw HTTP response, but is otherwise the same as [ManualConnectService.list]. */
        @MustBeClosed
        fun list(
            params: ManualConnectListParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ManualConnectListResponse>

        /** Returns a raw HTTP response, but is otherwise the same as [ManualConnectService.list]. */
        @MustBeClosed
        fun list(params: ManualConnectListParams): HttpResponseFor<ManualConnectListResponse> =
            list(params, RequestOptions.none())

        /** Returns a raw HTTP response, but is otherwise the same as [ManualConnectService.list]. */
        @MustBeClosed
        fun list(entityId: String, requestOptions: RequestOptions): HttpResponseFor<ManualConnectListResponse> =
            list(entityId, ManualConnectListParams.none(), requestOptions)
    }
}

package com.lorlevik.api.services.blocking.entities

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.connect.ConnectCreateParams
import com.lorlevik.api.models.entities.connect.ConnectCreateResponse
import com.lorlevik.api.models.entities.connect.ConnectListParams
import com.lorlevik.api.models.entities.connect.ConnectListResponse
import com.lorlevik.api.models.entities.connect.ConnectRetrieveParams
import com.lorlevik.api.models.entities.connect.ConnectRetrieveResponse
import java.util.function.Consumer

/** Operations on the Connects of a Method Entity */
interface ConnectService {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ConnectService

    /** Creates a Connect for a Method entity. */
    fun create(entityId: String, params: ConnectCreateParams): ConnectCreateResponse =
        create(entityId, params, RequestOptions.none())

    /** @see [create] */
    fun create(
        entityId: String,
        params: ConnectCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ConnectCreateResponse =
        create(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** @see [create] */
    fun create(params: ConnectCreateParams): ConnectCreateResponse =
        create(params, RequestOptions.none())

    /** @see [create] */
    fun create(
        params: ConnectCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ConnectCreateResponse

    /** Retrieves details of an existing Connect. */
    fun retrieve(cxnId: String, params: ConnectRetrieveParams): ConnectRetrieveResponse =
        retrieve(cxnId, params, RequestOptions.none())

    /** @see [retrieve] */
    fun retrieve(
        cxnId: String,
        params: ConnectRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ConnectRetrieveResponse =
        retrieve(params.toBuilder().cxnId(cxnId).build(), requestOptions)

    /** @see [retrieve] */
    fun retrieve(params: ConnectRetrieveParams): ConnectRetrieveResponse =
        retrieve(params, RequestOptions.none())

    /** @see [retrieve] */
    fun retrieve(
        params: ConnectRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ConnectRetrieveResponse

    /** Returns the Connects associated to the supplied Entity ID */
    fun list(entityId: String): ConnectListResponse =
        list(entityId, ConnectListParams.none())

    /** @see [list] */
    fun list(
        entityId: String,
        params: ConnectListParams = ConnectListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ConnectListResponse =
        list(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** @see [list] */
    fun list(
        entityId: String,
        params: ConnectListParams = ConnectListParams.none()
    ): ConnectListResponse = list(entityId, params, RequestOptions.none())

    /** @see [list] */
    fun list(
        params: ConnectListParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ConnectListResponse

    /** @see [list] */
    fun list(params: ConnectListParams): ConnectListResponse = list(params, RequestOptions.none())

    /** @see [list] */
    fun list(entityId: String, requestOptions: RequestOptions): ConnectListResponse =
        list(entityId, ConnectListParams.none(), requestOptions)

    /**
     * A view of [ConnectService] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(
            modifier: Consumer<ClientOptions.Builder>,
        ): ConnectService.WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ConnectService.create].
         */
        @MustBeClosed
        fun create(
            entityId: String,
            params: ConnectCreateParams,
        ): HttpResponseFor<ConnectCreateResponse> =
            create(entityId, params, RequestOptions.none())

        /** @see [create] */
        @MustBeClosed
        fun create(
            entityId: String,
            params: ConnectCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ConnectCreateResponse> =
            create(params.toBuilder().entityId(entityId).build(), requestOptions)

        /** @see [create] */
        @MustBeClosed
        fun create(params: ConnectCreateParams): HttpResponseFor<ConnectCreateResponse> =
            create(params, RequestOptions.none())

        /** @see [create] */
        @MustBeClosed
        fun create(
            params: ConnectCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ConnectCreateResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ConnectService.retrieve].
         */
        @MustBeClosed
        fun retrieve(
            cxnId: String,
            params: ConnectRetrieveParams,
        ): HttpResponseFor<ConnectRetrieveResponse> =
            retrieve(cxnId, params, RequestOptions.none())

        /** @see [retrieve] */
        @MustBeClosed
        fun retrieve(
            cxnId: String,
            params: ConnectRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ConnectRetrieveResponse> =
            retrieve(params.toBuilder().cxnId(cxnId).build(), requestOptions)

        /** @see [retrieve] */
        @MustBeClosed
        fun retrieve(params: ConnectRetrieveParams): HttpResponseFor<ConnectRetrieveResponse> =
            retrieve(params, RequestOptions.none())

        /** @see [retrieve] */
        @MustBeClosed
        fun retrieve(
            params: ConnectRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ConnectRetrieveResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ConnectService.list].
         */
        @MustBeClosed
        fun list(
            entityId: String,
        ): HttpResponseFor<ConnectListResponse> =
            list(entityId, ConnectListParams.none())

        /** @see [list] */
        @MustBeClosed
        fun list(
            entityId: String,
            params: ConnectListParams = ConnectListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ConnectListResponse> =
            list(params.toBuilder().entityId(entityId).build(), requestOptions)

        /** @see [list] */
        @MustBeClosed
        fun list(
            entityId: String,
            params: ConnectListParams = ConnectListParams.none()
        ): HttpResponseFor<ConnectListResponse> = list(entityId, params, RequestOptions.none())

        /** @see [list] */
        @MustBeClosed
        fun list(
            params: ConnectListParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ConnectListResponse>

        /** @see [list] */
        @MustBeClosed
        fun list(params: ConnectListParams): HttpResponseFor<ConnectListResponse> =
            list(params, RequestOptions.none())

        /** @see [list] */
        @MustBeClosed
        fun list(
            entityId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<ConnectListResponse> =
            list(entityId, ConnectListParams.none(), requestOptions)
    }
}

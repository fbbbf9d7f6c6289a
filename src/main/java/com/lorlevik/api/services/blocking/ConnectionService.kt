package com.lorlevik.api.services.blocking

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.connections.ConnectionListParams
import com.lorlevik.api.models.connections.ConnectionListResponse
import com.lorlevik.api.models.connections.ConnectionRetrieveParams
import com.lorlevik.api.models.connections.ConnectionRetrieveResponse
import com.lorlevik.api.models.connections.ConnectionUpdateParams
import com.lorlevik.api.models.connections.ConnectionUpdateResponse
import java.util.function.Consumer

interface ConnectionService {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ConnectionService

    /** Get a connection by connection ID. */
    fun retrieve(connectionId: String): ConnectionRetrieveResponse =
        retrieve(connectionId, ConnectionRetrieveParams.none())

    /** @see retrieve */
    fun retrieve(
        connectionId: String,
        params: ConnectionRetrieveParams = ConnectionRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ConnectionRetrieveResponse =
        retrieve(params.toBuilder().connectionId(connectionId).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(
        connectionId: String,
        params: ConnectionRetrieveParams = ConnectionRetrieveParams.none(),
    ): ConnectionRetrieveResponse = retrieve(connectionId, params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        params: ConnectionRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ConnectionRetrieveResponse

    /** @see retrieve */
    fun retrieve(params: ConnectionRetrieveParams): ConnectionRetrieveResponse =
        retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(connectionId: String, requestOptions: RequestOptions): ConnectionRetrieveResponse =
        retrieve(connectionId, ConnectionRetrieveParams.none(), requestOptions)

    /** Update a connection. */
    fun update(connectionId: String, params: ConnectionUpdateParams): ConnectionUpdateResponse =
        update(connectionId, params, RequestOptions.none())

    /** @see update */
    fun update(
        connectionId: String,
        params: ConnectionUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ConnectionUpdateResponse =
        update(params.toBuilder().connectionId(connectionId).build(), requestOptions)

    /** @see update */
    fun update(params: ConnectionUpdateParams): ConnectionUpdateResponse =
        update(params, RequestOptions.none())

    /** @see update */
    fun update(
        params: ConnectionUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ConnectionUpdateResponse

    /** List connections. */
    fun list(): ConnectionListResponse = list(ConnectionListParams.none())

    /** @see list */
    fun list(
        params: ConnectionListParams = ConnectionListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ConnectionListResponse

    /** @see list */
    fun list(params: ConnectionListParams = ConnectionListParams.none()): ConnectionListResponse =
        list(params, RequestOptions.none())

    /** @see list */
    fun list(requestOptions: RequestOptions): ConnectionListResponse =
        list(ConnectionListParams.none(), requestOptions)

    /** A view of [ConnectionService] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** Raw form of [ConnectionService.retrieve]. */
        @MustBeClosed
        fun retrieve(connectionId: String): HttpResponseFor<ConnectionRetrieveResponse> =
            retrieve(connectionId, ConnectionRetrieveParams.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            connectionId: String,
            params: ConnectionRetrieveParams = ConnectionRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ConnectionRetrieveResponse> =
            retrieve(params.toBuilder().connectionId(connectionId).build(), requestOptions)

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            connectionId: String,
            params: ConnectionRetrieveParams = ConnectionRetrieveParams.none(),
        ): HttpResponseFor<ConnectionRetrieveResponse> =
            retrieve(connectionId, params, RequestOptions.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            params: ConnectionRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ConnectionRetrieveResponse>

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(params: ConnectionRetrieveParams): HttpResponseFor<ConnectionRetrieveResponse> =
            retrieve(params, RequestOptions.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            connectionId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<ConnectionRetrieveResponse> =
            retrieve(connectionId, ConnectionRetrieveParams.none(), requestOptions)

        /** Raw form of [ConnectionService.update]. */
        @MustBeClosed
        fun update(
            connectionId: String,
            params: ConnectionUpdateParams,
        ): HttpResponseFor<ConnectionUpdateResponse> =
            update(connectionId, params, RequestOptions.none())

        /** @see update */
        @MustBeClosed
        fun update(
            connectionId: String,
            params: ConnectionUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ConnectionUpdateResponse> =
            update(params.toBuilder().connectionId(connectionId).build(), requestOptions)

        /** @see update */
        @MustBeClosed
        fun update(params: ConnectionUpdateParams): HttpResponseFor<ConnectionUpdateResponse> =
            update(params, RequestOptions.none())

        /** @see update */
        @MustBeClosed
        fun update(
            params: ConnectionUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ConnectionUpdateResponse>

        /** Raw form of [ConnectionService.list]. */
        @MustBeClosed
        fun list(): HttpResponseFor<ConnectionListResponse> = list(ConnectionListParams.none())

        /** @see list */
        @MustBeClosed
        fun list(
            params: ConnectionListParams = ConnectionListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ConnectionListResponse>

        /** @see list */
        @MustBeClosed
        fun list(
            params: ConnectionListParams = ConnectionListParams.none(),
        ): HttpResponseFor<ConnectionListResponse> = list(params, RequestOptions.none())

        /** @see list */
        @MustBeClosed
        fun list(requestOptions: RequestOptions): HttpResponseFor<ConnectionListResponse> =
            list(ConnectionListParams.none(), requestOptions)
    }
}

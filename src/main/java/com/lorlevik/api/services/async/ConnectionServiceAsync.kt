/*
 * Declares the asynchronous contract for retrieving, updating and listing connections, where every
 * call returns a CompletableFuture of a typed response. Each operation has several overloads, but
 * they all end in one abstract method that takes a params object and RequestOptions; the other
 * overloads only fill in ConnectionRetrieveParams.none(), ConnectionUpdateParams.none(),
 * ConnectionListParams.none() or RequestOptions.none(). When a connectionId is passed on its own,
 * it is put into the params through toBuilder().connectionId(...).build() before the call goes on.
 * The nested WithRawResponse view has the same set of overloads, but each result is wrapped in
 * HttpResponseFor. withOptions gives back a service of the same kind with changed client options
 * instead of changing this one.
 */
package com.lorlevik.api.services.async

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.connections.ConnectionListParams
import com.lorlevik.api.models.connections.ConnectionListResponse
import com.lorlevik.api.models.connections.ConnectionRetrieveParams
import com.lorlevik.api.models.connections.ConnectionRetrieveResponse
import com.lorlevik.api.models.connections.ConnectionUpdateParams
import com.lorlevik.api.models.connections.ConnectionUpdateResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * An implementer of this interface supplies exactly five members: withRawResponse, withOptions,
 * and the (params, requestOptions) forms of retrieve, update and list. WithRawResponse needs the
 * same members apart from withRawResponse. Every other overload delegates to these, so any change
 * to how a request is built belongs in those abstract forms. For example, retrieve("c1") calls
 * retrieve("c1", none()), then retrieve("c1", none(), RequestOptions.none()), and then the
 * abstract retrieve with params whose builder has had connectionId set to "c1". list() follows a
 * shorter path: it calls list(none()), which calls list(none(), RequestOptions.none()).
 */
interface ConnectionServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ConnectionServiceAsync

    /** Get a connection by connection ID */
    fun retrieve(connectionId: String): CompletableFuture<ConnectionRetrieveResponse> =
        retrieve(connectionId, ConnectionRetrieveParams.none())

    /**
     * @see [retrieve]
     */
    fun retrieve(
        connectionId: String,
        params: ConnectionRetrieveParams = ConnectionRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ConnectionRetrieveResponse> =
        retrieve(params.toBuilder().connectionId(connectionId).build(), requestOptions)

    /**
     * @see [retrieve]
     */
    fun retrieve(
        connectionId: String,
        params: ConnectionRetrieveParams = ConnectionRetrieveParams.none(),
    ): CompletableFuture<ConnectionRetrieveResponse> =
        retrieve(connectionId, params, RequestOptions.none())

    /**
     * @see [retrieve]
     */
    fun retrieve(
        params: ConnectionRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ConnectionRetrieveResponse>

    /**
     * @see [retrieve]
     */
    fun retrieve(params: ConnectionRetrieveParams): CompletableFuture<ConnectionRetrieveResponse> =
        retrieve(params, RequestOptions.none())

    /**
     * @see [retrieve]
     */
    fun retrieve(
        connectionId: String,
        requestOptions: RequestOptions
    ): CompletableFuture<ConnectionRetrieveResponse> =
        retrieve(connectionId, ConnectionRetrieveParams.none(), requestOptions)

    /** Update a connection */
    fun update(
        connectionId: String,
        params: ConnectionUpdateParams,
    ): CompletableFuture<ConnectionUpdateResponse> =
        update(connectionId, params, RequestOptions.none())

    /**
     * @see [update]
     */
    fun update(
        connectionId: String,
        params: ConnectionUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ConnectionUpdateResponse> =
        update(params.toBuilder().connectionId(connectionId).build(), requestOptions)

    /**
     * @see [update]
     */
    fun update(params: ConnectionUpdateParams): CompletableFuture<ConnectionUpdateResponse> =
        update(params, RequestOptions.none())

    /**
     * @see [update]
     */
    fun update(
        params: ConnectionUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ConnectionUpdateResponse>

    /** List connections */
    fun list(): CompletableFuture<ConnectionListResponse> = list(ConnectionListParams.none())

    /** @see [list] */
    fun list(
        params: ConnectionListParams = ConnectionListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ConnectionListResponse>

    /** @see [list] */
    fun list(
        params: ConnectionListParams = ConnectionListParams.none()
    ): CompletableFuture<ConnectionListResponse> = list(params, RequestOptions.none())

    /** @see [list] */
    fun list(requestOptions: RequestOptions): CompletableFuture<ConnectionListResponse> =
        list(ConnectionListParams.none(), requestOptions)

    /**
     * A view of [ConnectionServiceAsync] that provides access to raw HTTP responses for each
     * method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         */
        fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): ConnectionServiceAsync.WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ConnectionServiceAsync.retrieve].
         */
        fun retrieve(
            connectionId: String
        ): CompletableFuture<HttpResponseFor<ConnectionRetrieveResponse>> =
            retrieve(connectionId, ConnectionRetrieveParams.none())

        /**
         * @see [retrieve]
         */
        fun retrieve(
            connectionId: String,
            params: ConnectionRetrieveParams = ConnectionRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ConnectionRetrieveResponse>> =
            retrieve(params.toBuilder().connectionId(connectionId).build(), requestOptions)

        /**
         * @see [retrieve]
         */
        fun retrieve(
            connectionId: String,
            params: ConnectionRetrieveParams = ConnectionRetrieveParams.none(),
        ): CompletableFuture<HttpResponseFor<ConnectionRetrieveResponse>> =
            retrieve(connectionId, params, RequestOptions.none())

        /**
         * @see [retrieve]
         */
        fun retrieve(
            params: ConnectionRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ConnectionRetrieveResponse>>

        /**
         * @see [retrieve]
         */
        fun retrieve(
            params: ConnectionRetrieveParams
        ): CompletableFuture<HttpResponseFor<ConnectionRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /**
         * @see [retrieve]
         */
        fun retrieve(
            connectionId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<ConnectionRetrieveResponse>> =
            retrieve(connectionId, ConnectionRetrieveParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ConnectionServiceAsync.update].
         */
        fun update(
            connectionId: String,
            params: ConnectionUpdateParams,
        ): CompletableFuture<HttpResponseFor<ConnectionUpdateResponse>> =
            update(connectionId, params, RequestOptions.none())

        /**
         * @see [update]
         */
        fun update(
            connectionId: String,
            params: ConnectionUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ConnectionUpdateResponse>> =
            update(params.toBuilder().connectionId(connectionId).build(), requestOptions)

        /**
         * @see [update]
         */
        fun update(
            params: ConnectionUpdateParams
        ): CompletableFuture<HttpResponseFor<ConnectionUpdateResponse>> =
            update(params, RequestOptions.none())

        /**
         * @see [update]
         */
        fun update(
            params: ConnectionUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ConnectionUpdateResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ConnectionServiceAsync.list].
         */
        fun list(): CompletableFuture<HttpResponseFor<ConnectionListResponse>> =
            list(ConnectionListParams.none())

        /** @see [list] */
        fun list(
            params: ConnectionListParams = ConnectionListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ConnectionListResponse>>

        /** @see [list] */
        fun list(
            params: ConnectionListParams = ConnectionListParams.none()
        ): CompletableFuture<HttpResponseFor<ConnectionListResponse>> =
            list(params, RequestOptions.none())

        /** @see [list] */
        fun list(
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<ConnectionListResponse>> =
            list(ConnectionListParams.none(), requestOptions)
    }
}

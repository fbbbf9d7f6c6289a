package com.lorlevik.api.services.blocking.simulate.entities

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.simulate.entities.connect.ConnectCreateParams
import com.lorlevik.api.models.simulate.entities.connect.ConnectCreateResponse
import java.util.function.Consumer

interface ConnectService {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ConnectService

    /** Simulates a connect for the given entity. */
    fun create(entityId: String, params: ConnectCreateParams): ConnectCreateResponse =
        create(entityId, params, RequestOptions.none())

    fun create(
        entityId: String,
        params: ConnectCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ConnectCreateResponse = create(params.toBuilder().entityId(entityId).build(), requestOptions)

    fun create(params: ConnectCreateParams): ConnectCreateResponse =
        create(params, RequestOptions.none())

    fun create(
        params: ConnectCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ConnectCreateResponse

    /** A view of [ConnectService] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** Returns a raw HTTP response, but is otherwise the same as [ConnectService.create]. */
        @MustBeClosed
        fun create(
            entityId: String,
            params: ConnectCreateParams,
        ): HttpResponseFor<ConnectCreateResponse> = create(entityId, params, RequestOptions.none())

        @MustBeClosed
        fun create(
            entityId: String,
            params: ConnectCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ConnectCreateResponse> =
            create(params.toBuilder().entityId(entityId).build(), requestOptions)

        @MustBeClosed
        fun create(params: ConnectCreateParams): HttpResponseFor<ConnectCreateResponse> =
            create(params, RequestOptions.none())

        @MustBeClosed
        fun create(
            params: ConnectCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ConnectCreateResponse>
    }
}

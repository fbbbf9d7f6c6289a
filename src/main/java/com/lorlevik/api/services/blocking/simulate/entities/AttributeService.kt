package com.lorlevik.api.services.blocking.simulate.entities

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.simulate.entities.attributes.AttributeCreateParams
import com.lorlevik.api.models.simulate.entities.attributes.AttributeCreateResponse
import java.util.function.Consumer

interface AttributeService {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): AttributeService

    /** Simulates attributes for the given entity. */
    fun create(entityId: String, params: AttributeCreateParams): AttributeCreateResponse =
        create(entityId, params, RequestOptions.none())

    fun create(
        entityId: String,
        params: AttributeCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): AttributeCreateResponse =
        create(params.toBuilder().entityId(entityId).build(), requestOptions)

    fun create(params: AttributeCreateParams): AttributeCreateResponse =
        create(params, RequestOptions.none())

    fun create(
        params: AttributeCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): AttributeCreateResponse

    /** A view of [AttributeService] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** Returns a raw HTTP response, but is otherwise the same as [AttributeService.create]. */
        @MustBeClosed
        fun create(
            entityId: String,
            params: AttributeCreateParams,
        ): HttpResponseFor<AttributeCreateResponse> =
            create(entityId, params, RequestOptions.none())

        @MustBeClosed
        fun create(
            entityId: String,
            params: AttributeCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<AttributeCreateResponse> =
            create(params.toBuilder().entityId(entityId).build(), requestOptions)

        @MustBeClosed
        fun create(params: AttributeCreateParams): HttpResponseFor<AttributeCreateResponse> =
            create(params, RequestOptions.none())

        @MustBeClosed
        fun create(
            params: AttributeCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<AttributeCreateResponse>
    }
}

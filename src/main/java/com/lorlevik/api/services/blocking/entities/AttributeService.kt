package com.lorlevik.api.services.blocking.entities

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.attributes.AttributeCreateParams
import com.lorlevik.api.models.entities.attributes.AttributeCreateResponse
import com.lorlevik.api.models.entities.attributes.AttributeListParams
import com.lorlevik.api.models.entities.attributes.AttributeListResponse
import com.lorlevik.api.models.entities.attributes.AttributeRetrieveParams
import com.lorlevik.api.models.entities.attributes.AttributeRetrieveResponse
import java.util.function.Consumer

/** Attributes of an entity. */
interface AttributeService {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): AttributeService

    /** Adds an attribute to an entity. */
    fun create(entityId: String, params: AttributeCreateParams): AttributeCreateResponse =
        create(entityId, params, RequestOptions.none())

    /** @see create */
    fun create(entityId: String, params: AttributeCreateParams, requestOptions: RequestOptions = RequestOptions.none()): AttributeCreateResponse =
        create(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** @see create */
    fun create(params: AttributeCreateParams): AttributeCreateResponse =
        create(params, RequestOptions.none())

    /** @see create */
    fun create(params: AttributeCreateParams, requestOptions: RequestOptions = RequestOptions.none()): AttributeCreateResponse

    /** Retrieves an attribute of an entity. */
    fun retrieve(attrId: String, params: AttributeRetrieveParams): AttributeRetrieveResponse =
        retrieve(attrId, params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(attrId: String, params: AttributeRetrieveParams, requestOptions: RequestOptions = RequestOptions.none()): AttributeRetrieveResponse =
        retrieve(params.toBuilder().attrId(attrId).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(params: AttributeRetrieveParams): AttributeRetrieveResponse =
        retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(params: AttributeRetrieveParams, requestOptions: RequestOptions = RequestOptions.none()): AttributeRetrieveResponse

    /** Lists the attributes of an entity. */
    fun list(entityId: String): AttributeListResponse =
        list(entityId, AttributeListParams.none())

    /** @see list */
    fun list(entityId: String, params: AttributeListParams = AttributeListParams.none(), requestOptions: RequestOptions = RequestOptions.none()): AttributeListResponse =
        list(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** @see list */
    fun list(entityId: String, params: AttributeListParams = AttributeListParams.none()): AttributeListResponse =
        list(entityId, params, RequestOptions.none())

    /** @see list */
    fun list(params: AttributeListParams, requestOptions: RequestOptions = RequestOptions.none()): AttributeListResponse

    /** @see list */
    fun list(params: AttributeListParams): AttributeListResponse =
        list(params, RequestOptions.none())

    /** @see list */
    fun list(entityId: String, requestOptions: RequestOptions): AttributeListResponse =
        list(entityId, AttributeListParams.none(), requestOptions)

    /** A view of [AttributeService] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** Returns a raw HTTP response, but is otherwise the same as [AttributeService.create]. */
        @MustBeClosed
        fun create(entityId: String, params: AttributeCreateParams): HttpResponseFor<AttributeCreateResponse> =
            create(entityId, params, RequestOptions.none())

        /** @see create */
        @MustBeClosed
        fun create(entityId: String, params: AttributeCreateParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<AttributeCreateResponse> =
            create(params.toBuilder().entityId(entityId).build(), requestOptions)

        /** @see create */
        @MustBeClosed
        fun create(params: AttributeCreateParams): HttpResponseFor<AttributeCreateResponse> =
            create(params, RequestOptions.none())

        /** @see create */
        @MustBeClosed
        fun create(params: AttributeCreateParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<AttributeCreateResponse>

        /** Returns a raw HTTP response, but is otherwise the same as [AttributeService.retrieve]. */
        @MustBeClosed
        fun retrieve(attrId: String, params: AttributeRetrieveParams): HttpResponseFor<AttributeRetrieveResponse> =
            retrieve(attrId, params, RequestOptions.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(attrId: String, params: AttributeRetrieveParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<AttributeRetrieveResponse> =
            retrieve(params.toBuilder().attrId(attrId).build(), requestOptions)

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(params: AttributeRetrieveParams): HttpResponseFor<AttributeRetrieveResponse> =
            retrieve(params, RequestOptions.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(params: AttributeRetrieveParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<AttributeRetrieveResponse>

        /** Returns a raw HTTP response, but is otherwise the same as [AttributeService.list]. */
        @MustBeClosed
        fun list(entityId: String): HttpResponseFor<AttributeListResponse> =
            list(entityId, AttributeListParams.none())

        /** @see list */
        @MustBeClosed
        fun list(entityId: String, params: AttributeListParams = AttributeListParams.none(), requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<AttributeListResponse> =
            list(params.toBuilder().entityId(entityId).build(), requestOptions)

        /** @see list */
        @MustBeClosed
        fun list(entityId: String, params: AttributeListParams = AttributeListParams.none()): HttpResponseFor<AttributeListResponse> =
            list(entityId, params, RequestOptions.none())

        /** @see list */
        @MustBeClosed
        fun list(params: AttributeListParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<AttributeListResponse>

        /** @see list */
        @MustBeClosed
        fun list(params: AttributeListParams): HttpResponseFor<AttributeListResponse> =
            list(params, RequestOptions.none())

        /** @see list */
        @MustBeClosed
        fun list(entityId: String, requestOptions: RequestOptions): HttpResponseFor<AttributeListResponse> =
            list(entityId, AttributeListParams.none(), requestOptions)
    }
}

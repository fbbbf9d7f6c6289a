package com.lorlevik.api.services.blocking.entities

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.refreshcapabilities.RefreshCapabilityCreateParams
import com.lorlevik.api.models.entities.refreshcapabilities.RefreshCapabilityCreateResponse
import java.util.function.Consumer

/** Refresh capabilities of an entity. */
interface RefreshCapabilityService {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): RefreshCapabilityService

    /** Creates a refresh capability for an entity. */
    fun create(entityId: String): RefreshCapabilityCreateResponse =
        create(entityId, RefreshCapabilityCreateParams.none())

    /** @see create */
    fun create(entityId: String, params: RefreshCapabilityCreateParams = RefreshCapabilityCreateParams.none(), requestOptions: RequestOptions = RequestOptions.none()): RefreshCapabilityCreateResponse =
        create(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** @see create */
    fun create(entityId: String, params: RefreshCapabilityCreateParams = RefreshCapabilityCreateParams.none()): RefreshCapabilityCreateResponse =
        create(entityId, params, RequestOptions.none())

    /** @see create */
    fun create(params: RefreshCapabilityCreateParams, requestOptions: RequestOptions = RequestOptions.none()): RefreshCapabilityCreateResponse

    /** @see create */
    fun create(params: RefreshCapabilityCreateParams): RefreshCapabilityCreateResponse =
        create(params, RequestOptions.none())

    /** @see create */
    fun create(entityId: String, requestOptions: RequestOptions): RefreshCapabilityCreateResponse =
        create(entityId, RefreshCapabilityCreateParams.none(), requestOptions)

    /** A view of [RefreshCapabilityService] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** Returns a raw HTTP response, but is otherwise the same as [RefreshCapabilityService.create]. */
        @MustBeClosed
        fun create(entityId: String): HttpResponseFor<RefreshCapabilityCreateResponse> =
            create(entityId, RefreshCapabilityCreateParams.none())

        /** @see create */
        @MustBeClosed
        fun create(entityId: String, params: RefreshCapabilityCreateParams = RefreshCapabilityCreateParams.none(), requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<RefreshCapabilityCreateResponse> =
            create(params.toBuilder().entityId(entityId).build(), requestOptions)

        /** @see create */
        @MustBeClosed
        fun create(entityId: String, params: RefreshCapabilityCreateParams = RefreshCapabilityCreateParams.none()): HttpResponseFor<RefreshCapabilityCreateResponse> =
            create(entityId, params, RequestOptions.none())

        /** @see create */
        @MustBeClosed
        fun create(params: RefreshCapabilityCreateParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<RefreshCapabilityCreateResponse>

        /** @see create */
        @MustBeClosed
        fun create(params: RefreshCapabilityCreateParams): HttpResponseFor<RefreshCapabilityCreateResponse> =
            create(params, RequestOptions.none())

        /** @see create */
        @MustBeClosed
        fun create(entityId: String, requestOptions: RequestOptions): HttpResponseFor<RefreshCapabilityCreateResponse> =
            create(entityId, RefreshCapabilityCreateParams.none(), requestOptions)
    }
}

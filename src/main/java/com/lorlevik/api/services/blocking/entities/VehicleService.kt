package com.lorlevik.api.services.blocking.entities

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.vehicles.VehicleCreateParams
import com.lorlevik.api.models.entities.vehicles.VehicleCreateResponse
import com.lorlevik.api.models.entities.vehicles.VehicleListParams
import com.lorlevik.api.models.entities.vehicles.VehicleListResponse
import com.lorlevik.api.models.entities.vehicles.VehicleRetrieveParams
import com.lorlevik.api.models.entities.vehicles.VehicleRetrieveResponse
import java.util.function.Consumer

/** Vehicles of an entity. */
interface VehicleService {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): VehicleService

    /** Stores a vehicle for an entity. */
    fun create(entityId: String, params: VehicleCreateParams): VehicleCreateResponse =
        create(entityId, params, RequestOptions.none())

    /** @see create */
    fun create(entityId: String, params: VehicleCreateParams, requestOptions: RequestOptions = RequestOptions.none()): VehicleCreateResponse =
        create(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** @see create */
    fun create(params: VehicleCreateParams): VehicleCreateResponse =
        create(params, RequestOptions.none())

    /** @see create */
    fun create(params: VehicleCreateParams, requestOptions: RequestOptions = RequestOptions.none()): VehicleCreateResponse

    /** Retrieves a vehicle of an entity. */
    fun retrieve(vhlId: String, params: VehicleRetrieveParams): VehicleRetrieveResponse =
        retrieve(vhlId, params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(vhlId: String, params: VehicleRetrieveParams, requestOptions: RequestOptions = RequestOptions.none()): VehicleRetrieveResponse =
        retrieve(params.toBuilder().vhlId(vhlId).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(params: VehicleRetrieveParams): VehicleRetrieveResponse =
        retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(params: VehicleRetrieveParams, requestOptions: RequestOptions = RequestOptions.none()): VehicleRetrieveResponse

    /** Lists the vehicles of an entity. */
    fun list(entityId: String): VehicleListResponse =
        list(entityId, VehicleListParams.none())

    /** @see list */
    fun list(entityId: String, params: VehicleListParams = VehicleListParams.none(), requestOptions: RequestOptions = RequestOptions.none()): VehicleListResponse =
        list(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** @see list */
    fun list(entityId: String, params: VehicleListParams = VehicleListParams.none()): VehicleListResponse =
        list(entityId, params, RequestOptions.none())

    /** @see list */
    fun list(params: VehicleListParams, requestOptions: RequestOptions = RequestOptions.none()): VehicleListResponse

    /** @see list */
    fun list(params: VehicleListParams): VehicleListResponse =
        list(params, RequestOptions.none())

    /** @see list */
    fun list(entityId: String, requestOptions: RequestOptions): VehicleListResponse =
        list(entityId, VehicleListParams.none(), requestOptions)

    /** A view of [VehicleService] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** Returns a raw HTTP response, but is otherwise the same as [VehicleService.create]. */
        @MustBeClosed
        fun create(entityId: String, params: VehicleCreateParams): HttpResponseFor<VehicleCreateResponse> =
            create(entityId, params, RequestOptions.none())

        /** @see create */
        @MustBeClosed
        fun create(entityId: String, params: VehicleCreateParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<VehicleCreateResponse> =
            create(params.toBuilder().entityId(entityId).build(), requestOptions)

        /** @see create */
        @MustBeClosed
        fun create(params: VehicleCreateParams): HttpResponseFor<VehicleCreateResponse> =
            create(params, RequestOptions.none())

        /** @see create */
        @MustBeClosed
        fun create(params: VehicleCreateParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<VehicleCreateResponse>

        /** Returns a raw HTTP response, but is otherwise the same as [VehicleService.retrieve]. */
        @MustBeClosed
        fun retrieve(vhlId: String, params: VehicleRetrieveParams): HttpResponseFor<VehicleRetrieveResponse> =
            retrieve(vhlId, params, RequestOptions.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(vhlId: String, params: VehicleRetrieveParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<VehicleRetrieveResponse> =
            retrieve(params.toBuilder().vhlId(vhlId).build(), requestOptions)

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(params: VehicleRetrieveParams): HttpResponseFor<VehicleRetrieveResponse> =
            retrieve(params, RequestOptions.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(params: VehicleRetrieveParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<VehicleRetrieveResponse>

        /** Returns a raw HTTP response, but is otherwise the same as [VehicleService.list]. */
        @MustBeClosed
        fun list(entityId: String): HttpResponseFor<VehicleListResponse> =
            list(entityId, VehicleListParams.none())

        /** @see list */
        @MustBeClosed
        fun list(entityId: String, params: VehicleListParams = VehicleListParams.none(), requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<VehicleListResponse> =
            list(params.toBuilder().entityId(entityId).build(), requestOptions)

        /** @see list */
        @MustBeClosed
        fun list(entityId: String, params: VehicleListParams = VehicleListParams.none()): HttpResponseFor<VehicleListResponse> =
            list(entityId, params, RequestOptions.none())

        /** @see list */
        @MustBeClosed
        fun list(params: VehicleListParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<VehicleListResponse>

        /** @see list */
        @MustBeClosed
        fun list(params: VehicleListParams): HttpResponseFor<VehicleListResponse> =
            list(params, RequestOptions.none())

        /** @see list */
        @MustBeClosed
        fun list(entityId: String, requestOptions: RequestOptions): HttpResponseFor<VehicleListResponse> =
            list(entityId, VehicleListParams.none(), requestOptions)
    }
}

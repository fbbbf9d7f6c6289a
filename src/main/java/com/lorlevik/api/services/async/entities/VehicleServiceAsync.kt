package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.vehicles.VehicleCreateParams
import com.lorlevik.api.models.entities.vehicles.VehicleCreateResponse
import com.lorlevik.api.models.entities.vehicles.VehicleListParams
import com.lorlevik.api.models.entities.vehicles.VehicleListResponse
import com.lorlevik.api.models.entities.vehicles.VehicleRetrieveParams
import com.lorlevik.api.models.entities.vehicles.VehicleRetrieveResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Async client for vehicle records, with a raw-response view in WithRawResponse that has the same
 * method set. Implementations must supply only withRawResponse, withOptions and the
 * single-argument create, retrieve and list overloads; every other overload is a default that
 * rebuilds the params and delegates to one of these, so changes to request handling belong there.
 * The id-taking overloads copy params through toBuilder and set entityId or vhlId from the
 * separate argument, so that argument replaces any id already in params, and the params object
 * passed in is left as it was. The list(entityId, requestOptions) overload lets a caller pass
 * request options without building params; it fills in VehicleListParams.none(). Every default for
 * requestOptions is RequestOptions.none(). Each call hands back a CompletableFuture, and the raw
 * view wraps the same body types in HttpResponseFor.
 */
interface VehicleServiceAsync {

    /**
     * A view of [VehicleServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service that allows configuration of per-request behavior using
         * [ClientOptions.Builder].
         *
         * This does not modify the original service.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Store a vehicle
         *
         * Returns a response containing a [HttpResponseFor] that the response body deserializes
         * to.
         */
        fun create(
            entityId: String,
            params: VehicleCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<VehicleCreateResponse>> =
            create(params.toBuilder().entityId(entityId).build(), requestOptions)

        /**
         * @see [create]
         */
        fun create(
            params: VehicleCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<VehicleCreateResponse>>

        /**
         * Retrieve vehicle stored by vhl_id
         *
         * Returns a response containing a [HttpResponseFor] that the response body deserializes
         * to.
         */
        fun retrieve(
            vhlId: String,
            params: VehicleRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<VehicleRetrieveResponse>> =
            retrieve(params.toBuilder().vhlId(vhlId).build(), requestOptions)

        /**
         * @see [retrieve]
         */
        fun retrieve(
            params: VehicleRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<VehicleRetrieveResponse>>

        /**
         * List vehicles
         *
         * Returns a response containing a [HttpResponseFor] that the response body deserializes
         * to.
         */
        fun list(
            entityId: String,
            params: VehicleListParams = VehicleListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<VehicleListResponse>> =
            list(params.toBuilder().entityId(entityId).build(), requestOptions)

        /** @see [list] */
        fun list(
            entityId: String,
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<VehicleListResponse>> =
            list(entityId, VehicleListParams.none(), requestOptions)

        /**
         * @see [list]
         */
        fun list(
            params: VehicleListParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<VehicleListResponse>>
    }

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): VehicleServiceAsync

    /** Store a vehicle */
    fun create(
        entityId: String,
        params: VehicleCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<VehicleCreateResponse> =
        create(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** @see [create] */
    fun create(
        params: VehicleCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<VehicleCreateResponse>

    /** Retrieve vehicle stored by vhl_id */
    fun retrieve(
        vhlId: String,
        params: VehicleRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<VehicleRetrieveResponse> =
        retrieve(params.toBuilder().vhlId(vhlId).build(), requestOptions)

    /** @see [retrieve] */
    fun retrieve(
        params: VehicleRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<VehicleRetrieveResponse>

    /** List vehicles */
    fun list(
        entityId: String,
        params: VehicleListParams = VehicleListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<VehicleListResponse> =
        list(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** @see [list] */
    fun list(
        entityId: String,
        requestOptions: RequestOptions
    ): CompletableFuture<VehicleListResponse> =
        list(entityId, VehicleListParams.none(), requestOptions)

    /** @see [list] */
    fun list(
        params: VehicleListParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<VehicleListResponse>
}

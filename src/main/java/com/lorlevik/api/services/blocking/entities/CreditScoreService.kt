package com.lorlevik.api.services.blocking.entities

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.creditscores.CreditScoreCreateParams
import com.lorlevik.api.models.entities.creditscores.CreditScoreCreateResponse
import com.lorlevik.api.models.entities.creditscores.CreditScoreListParams
import com.lorlevik.api.models.entities.creditscores.CreditScoreListResponse
import com.lorlevik.api.models.entities.creditscores.CreditScoreRetrieveParams
import com.lorlevik.api.models.entities.creditscores.CreditScoreRetrieveResponse
import java.util.function.Consumer

/**
 * Methods:
 * - `create`: Create a Credit Score for an Entity
 * - `retrieve`: Get data for a Credit Score
 * - `list`: Get all Credit Scores for a specific Entity
 */
interface CreditScoreService {

    /**
     * A view of [CreditScoreService] that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): CreditScoreService

    /** Create a Credit Score for an Entity */
    fun create(entityId: String, params: CreditScoreCreateParams): CreditScoreCreateResponse =
        create(entityId, params, RequestOptions.none())

    /** @see create */
    fun create(
        entityId: String,
        params: CreditScoreCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CreditScoreCreateResponse =
        create(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** @see create */
    fun create(params: CreditScoreCreateParams): CreditScoreCreateResponse =
        create(params, RequestOptions.none())

    /** @see create */
    fun create(
        params: CreditScoreCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CreditScoreCreateResponse

    /** Get data for a Credit Score */
    fun retrieve(
        crsId: String,
        params: CreditScoreRetrieveParams,
    ): CreditScoreRetrieveResponse = retrieve(crsId, params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        crsId: String,
        params: CreditScoreRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CreditScoreRetrieveResponse =
        retrieve(params.toBuilder().crsId(crsId).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(params: CreditScoreRetrieveParams): CreditScoreRetrieveResponse =
        retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        params: CreditScoreRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CreditScoreRetrieveResponse

    /** Get all Credit Scores for a specific Entity */
    fun list(entityId: String): CreditScoreListResponse =
        list(entityId, CreditScoreListParams.none())

    /** @see list */
    fun list(
        entityId: String,
        params: CreditScoreListParams = CreditScoreListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CreditScoreListResponse = list(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** @see list */
    fun list(
        entityId: String,
        params: CreditScoreListParams = CreditScoreListParams.none(),
    ): CreditScoreListResponse = list(entityId, params, RequestOptions.none())

    /** @see list */
    fun list(
        params: CreditScoreListParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CreditScoreListResponse

    /** @see list */
    fun list(params: CreditScoreListParams): CreditScoreListResponse =
        list(params, RequestOptions.none())

    /** @see list */
    fun list(entityId: String, requestOptions: RequestOptions): CreditScoreListResponse =
        list(entityId, CreditScoreListParams.none(), requestOptions)

    /**
     * A view of [CreditScoreService] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [CreditScoreService.create].
         */
        @MustBeClosed
        fun create(
            entityId: String,
            params: CreditScoreCreateParams,
        ): HttpResponseFor<CreditScoreCreateResponse> = create(entityId, params, RequestOptions.none())

        /** @see create */
        @MustBeClosed
        fun create(
            entityId: String,
            params: CreditScoreCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<CreditScoreCreateResponse> =
            create(params.toBuilder().entityId(entityId).build(), requestOptions)

        /** @see create */
        @MustBeClosed
        fun create(params: CreditScoreCreateParams): HttpResponseFor<CreditScoreCreateResponse> =
            create(params, RequestOptions.none())

        /** @see create */
        @MustBeClosed
        fun create(
            params: CreditScoreCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<CreditScoreCreateResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [CreditScoreService.retrieve].
         */
        @MustBeClosed
        fun retrieve(
            crsId: String,
            params: CreditScoreRetrieveParams,
        ): HttpResponseFor<CreditScoreRetrieveResponse> = retrieve(crsId, params, RequestOptions.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            crsId: String,
            params: CreditScoreRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<CreditScoreRetrieveResponse> =
            retrieve(params.toBuilder().crsId(crsId).build(), requestOptions)

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            params: CreditScoreRetrieveParams
        ): HttpResponseFor<CreditScoreRetrieveResponse> = retrieve(params, RequestOptions.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            params: CreditScoreRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<CreditScoreRetrieveResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [CreditScoreService.list].
         */
        @MustBeClosed
        fun list(entityId: String): HttpResponseFor<CreditScoreListResponse> =
            list(entityId, CreditScoreListParams.none())

        /** @see list */
        @MustBeClosed
        fun list(
            entityId: String,
            params: CreditScoreListParams = CreditScoreListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<CreditScoreListResponse> =
            list(params.toBuilder().entityId(entityId).build(), requestOptions)

        /** @see list */
        @MustBeClosed
        fun list(
            entityId: String,
            params: CreditScoreListParams = CreditScoreListParams.none(),
        ): HttpResponseFor<CreditScoreListResponse> = list(entityId, params, RequestOptions.none())

        /** @see list */
        @MustBeClosed
        fun list(
            params: CreditScoreListParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<CreditScoreListResponse>

        /** @see list */
        @MustBeClosed
        fun list(
            params: CreditScoreListParams
        ): HttpResponseFor<CreditScoreListResponse> = list(params, RequestOptions.none())

        /** @see list */
        @MustBeClosed
        fun list(
            entityId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<CreditScoreListResponse> =
            list(entityId, CreditScoreListParams.none(), requestOptions)
    }
}

package com.lorlevik.api.services.blocking.entities

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.subscriptions.SubscriptionCreateParams
import com.lorlevik.api.models.entities.subscriptions.SubscriptionCreateResponse
import com.lorlevik.api.models.entities.subscriptions.SubscriptionDeleteParams
import com.lorlevik.api.models.entities.subscriptions.SubscriptionDeleteResponse
import com.lorlevik.api.models.entities.subscriptions.SubscriptionListParams
import com.lorlevik.api.models.entities.subscriptions.SubscriptionListResponse
import com.lorlevik.api.models.entities.subscriptions.SubscriptionRetrieveParams
import com.lorlevik.api.models.entities.subscriptions.SubscriptionRetrieveResponse
import java.util.function.Consumer

/**
 * Each view has only four abstract methods: create, retrieve, list and delete, each taking params
 * and request options. Every other overload funnels into one of these, so an implementation needs
 * only those four, and any change to request handling belongs there.
 */
interface SubscriptionService {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): SubscriptionService

    /** @see [create] */
    fun create(entityId: String, params: SubscriptionCreateParams): SubscriptionCreateResponse =
        create(entityId, params, RequestOptions.none())

    /**
     * Create a subscription for the given entity.
     */
    fun create(
        entityId: String,
        params: SubscriptionCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SubscriptionCreateResponse =
        create(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** @see [create] */
    fun create(params: SubscriptionCreateParams): SubscriptionCreateResponse =
        create(params, RequestOptions.none())

    /**
     * Create a subscription for the entity set in the params.
     */
    fun create(
        params: SubscriptionCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SubscriptionCreateResponse

    /** @see [retrieve] */
    fun retrieve(subId: String, params: SubscriptionRetrieveParams): SubscriptionRetrieveResponse =
        retrieve(subId, params, RequestOptions.none())

    /**
     * Return a subscription given a `SubID`.
     */
    fun retrieve(
        subId: String,
        params: SubscriptionRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SubscriptionRetrieveResponse =
        retrieve(params.toBuilder().subId(subId).build(), requestOptions)

    /** @see [retrieve] */
    fun retrieve(params: SubscriptionRetrieveParams): SubscriptionRetrieveResponse =
        retrieve(params, RequestOptions.none())

    /**
     * Return a subscription given a `SubID`.
     */
    fun retrieve(
        params: SubscriptionRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SubscriptionRetrieveResponse

    /** @see [list] */
    fun list(entityId: String): SubscriptionListResponse =
        list(entityId, SubscriptionListParams.none())

    /**
     * List the subscriptions associated with an Entity.
     */
    fun list(
        entityId: String,
        params: SubscriptionListParams = SubscriptionListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SubscriptionListResponse = list(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** @see [list] */
    fun list(
        entityId: String,
        params: SubscriptionListParams = SubscriptionListParams.none(),
    ): SubscriptionListResponse = list(entityId, params, RequestOptions.none())

    /** @see [list] */
    fun list(entityId: String, requestOptions: RequestOptions): SubscriptionListResponse =
        list(entityId, SubscriptionListParams.none(), requestOptions)

    /** @see [list] */
    fun list(
        params: SubscriptionListParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SubscriptionListResponse

    /** @see [list] */
    fun list(params: SubscriptionListParams): SubscriptionListResponse =
        list(params, RequestOptions.none())

    /** @see [delete] */
    fun delete(subId: String, params: SubscriptionDeleteParams): SubscriptionDeleteResponse =
        delete(subId, params, RequestOptions.none())

    /**
     * Delete a subscription.
     */
    fun delete(
        subId: String,
        params: SubscriptionDeleteParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SubscriptionDeleteResponse =
        delete(params.toBuilder().subId(subId).build(), requestOptions)

    /** @see [delete] */
    fun delete(params: SubscriptionDeleteParams): SubscriptionDeleteResponse =
        delete(params, RequestOptions.none())

    /**
     * Delete a subscription.
     */
    fun delete(
        params: SubscriptionDeleteParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SubscriptionDeleteResponse

    /**
     * A view of [SubscriptionService] that provides access to raw HTTP responses for each method.
     */
    @JvmSuppressWildcards
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** @see [create] */
        @MustBeClosed
        fun create(
            entityId: String,
            params: SubscriptionCreateParams,
        ): HttpResponseFor<SubscriptionCreateResponse> =
            create(entityId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [SubscriptionService.create].
         */
        @MustBeClosed
        fun create(
            entityId: String,
            params: SubscriptionCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SubscriptionCreateResponse> =
            create(params.toBuilder().entityId(entityId).build(), requestOptions)

        /** @see [create] */
        @MustBeClosed
        fun create(params: SubscriptionCreateParams): HttpResponseFor<SubscriptionCreateResponse> =
            create(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [SubscriptionService.create].
         */
        @MustBeClosed
        fun create(
            params: SubscriptionCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SubscriptionCreateResponse>

        /** @see [retrieve] */
        @MustBeClosed
        fun retrieve(
            subId: String,
            params: SubscriptionRetrieveParams,
        ): HttpResponseFor<SubscriptionRetrieveResponse> =
            retrieve(subId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [SubscriptionService.retrieve].
         */
        @MustBeClosed
        fun retrieve(
            subId: String,
            params: SubscriptionRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SubscriptionRetrieveResponse> =
            retrieve(params.toBuilder().subId(subId).build(), requestOptions)

        /** @see [retrieve] */
        @MustBeClosed
        fun retrieve(
            params: SubscriptionRetrieveParams
        ): HttpResponseFor<SubscriptionRetrieveResponse> = retrieve(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [SubscriptionService.retrieve].
         */
        @MustBeClosed
        fun retrieve(
            params: SubscriptionRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SubscriptionRetrieveResponse>

        /** @see [list] */
        @MustBeClosed
        fun list(entityId: String): HttpResponseFor<SubscriptionListResponse> =
            list(entityId, SubscriptionListParams.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [SubscriptionService.list].
         */
        @MustBeClosed
        fun list(
            entityId: String,
            params: SubscriptionListParams = SubscriptionListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SubscriptionListResponse> =
            list(params.toBuilder().entityId(entityId).build(), requestOptions)

        /** @see [list] */
        @MustBeClosed
        fun list(
            entityId: String,
            params: SubscriptionListParams = SubscriptionListParams.none(),
        ): HttpResponseFor<SubscriptionListResponse> =
            list(entityId, params, RequestOptions.none())

        /** @see [list] */
        @MustBeClosed
        fun list(
            entityId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<SubscriptionListResponse> =
            list(entityId, SubscriptionListParams.none(), requestOptions)

        /** @see [list] */
        @MustBeClosed
        fun list(
            params: SubscriptionListParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SubscriptionListResponse>

        /** @see [list] */
        @MustBeClosed
        fun list(params: SubscriptionListParams): HttpResponseFor<SubscriptionListResponse> =
            list(params, RequestOptions.none())

        /** @see [delete] */
        @MustBeClosed
        fun delete(
            subId: String,
            params: SubscriptionDeleteParams,
        ): HttpResponseFor<SubscriptionDeleteResponse> =
            delete(subId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [SubscriptionService.delete].
         */
        @MustBeClosed
        fun delete(
            subId: String,
            params: SubscriptionDeleteParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SubscriptionDeleteResponse> =
            delete(params.toBuilder().subId(subId).build(), requestOptions)

        /** @see [delete] */
        @MustBeClosed
        fun delete(params: SubscriptionDeleteParams): HttpResponseFor<SubscriptionDeleteResponse> =
            delete(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [SubscriptionService.delete].
         */
        @MustBeClosed
        fun delete(
            params: SubscriptionDeleteParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SubscriptionDeleteResponse>
    }
}

package com.lorlevik.api.services.blocking.accounts

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.subscriptions.SubscriptionCreateParams
import com.lorlevik.api.models.accounts.subscriptions.SubscriptionCreateResponse
import com.lorlevik.api.models.accounts.subscriptions.SubscriptionDeleteParams
import com.lorlevik.api.models.accounts.subscriptions.SubscriptionDeleteResponse
import com.lorlevik.api.models.accounts.subscriptions.SubscriptionListParams
import com.lorlevik.api.models.accounts.subscriptions.SubscriptionListResponse
import com.lorlevik.api.models.accounts.subscriptions.SubscriptionRetrieveParams
import com.lorlevik.api.models.accounts.subscriptions.SubscriptionRetrieveResponse
import java.util.function.Consumer

interface SubscriptionService {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): SubscriptionService

    /** @see create */
    fun create(
        accountId: String,
        params: SubscriptionCreateParams,
    ): SubscriptionCreateResponse = create(accountId, params, RequestOptions.none())

    /**
     * Account subscription request
     */
    fun create(
        accountId: String,
        params: SubscriptionCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SubscriptionCreateResponse =
        create(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see create */
    fun create(params: SubscriptionCreateParams): SubscriptionCreateResponse =
        create(params, RequestOptions.none())

    /**
     * Account subscription request
     */
    fun create(
        params: SubscriptionCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SubscriptionCreateResponse

    /** @see retrieve */
    fun retrieve(
        subId: String,
        params: SubscriptionRetrieveParams,
    ): SubscriptionRetrieveResponse = retrieve(subId, params, RequestOptions.none())

    /** Retrieve an `subscription` by `sub_id`. */
    fun retrieve(
        subId: String,
        params: SubscriptionRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SubscriptionRetrieveResponse = retrieve(params.toBuilder().subId(subId).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(params: SubscriptionRetrieveParams): SubscriptionRetrieveResponse =
        retrieve(params, RequestOptions.none())

    /** Retrieve an `subscription` by `sub_id`. */
    fun retrieve(
        params: SubscriptionRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SubscriptionRetrieveResponse

    /** @see list */
    fun list(accountId: String): SubscriptionListResponse =
        list(accountId, SubscriptionListParams.none())

    /** Returns a list of `subscriptions` for an account. */
    fun list(
        accountId: String,
        params: SubscriptionListParams = SubscriptionListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SubscriptionListResponse = list(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see list */
    fun list(
        accountId: String,
        params: SubscriptionListParams = SubscriptionListParams.none(),
    ): SubscriptionListResponse = list(accountId, params, RequestOptions.none())

    /** Returns a list of `subscriptions` for an account. */
    fun list(
        params: SubscriptionListParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SubscriptionListResponse

    /** @see list */
    fun list(params: SubscriptionListParams): SubscriptionListResponse =
        list(params, RequestOptions.none())

    /** @see list */
    fun list(
        accountId: String,
        requestOptions: RequestOptions,
    ): SubscriptionListResponse = list(accountId, SubscriptionListParams.none(), requestOptions)

    /** @see delete */
    fun delete(
        subId: String,
        params: SubscriptionDeleteParams,
    ): SubscriptionDeleteResponse = delete(subId, params, RequestOptions.none())

    /** Delete an `subscription` by `sub_id`. */
    fun delete(
        subId: String,
        params: SubscriptionDeleteParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SubscriptionDeleteResponse = delete(params.toBuilder().subId(subId).build(), requestOptions)

    /** @see delete */
    fun delete(params: SubscriptionDeleteParams): SubscriptionDeleteResponse =
        delete(params, RequestOptions.none())

    /** Delete an `subscription` by `sub_id`. */
    fun delete(
        params: SubscriptionDeleteParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SubscriptionDeleteResponse

    /**
     * A view of [SubscriptionService] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** @see create */
        @MustBeClosed
        fun create(
            accountId: String,
            params: SubscriptionCreateParams,
        ): HttpResponseFor<SubscriptionCreateResponse> =
            create(accountId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [SubscriptionService.create].
         */
        @MustBeClosed
        fun create(
            accountId: String,
            params: SubscriptionCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SubscriptionCreateResponse> =
            create(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see create */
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

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            subId: String,
            params: SubscriptionRetrieveParams,
        ): HttpResponseFor<SubscriptionRetrieveResponse> =
            retrieve(subId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [SubscriptionService.retrieve].
         */
        @MustBeClosed
        fun retrieve(
            subId: String,
            params: SubscriptionRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SubscriptionRetrieveResponse> =
            retrieve(params.toBuilder().subId(subId).build(), requestOptions)

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            params: SubscriptionRetrieveParams
        ): HttpResponseFor<SubscriptionRetrieveResponse> = retrieve(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [SubscriptionService.retrieve].
         */
        @MustBeClosed
        fun retrieve(
            params: SubscriptionRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SubscriptionRetrieveResponse>

        /** @see list */
        @MustBeClosed
        fun list(accountId: String): HttpResponseFor<SubscriptionListResponse> =
            list(accountId, SubscriptionListParams.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [SubscriptionService.list].
         */
        @MustBeClosed
        fun list(
            accountId: String,
            params: SubscriptionListParams = SubscriptionListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SubscriptionListResponse> =
            list(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see list */
        @MustBeClosed
        fun list(
            accountId: String,
            params: SubscriptionListParams = SubscriptionListParams.none(),
        ): HttpResponseFor<SubscriptionListResponse> =
            list(accountId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [SubscriptionService.list].
         */
        @MustBeClosed
        fun list(
            params: SubscriptionListParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SubscriptionListResponse>

        /** @see list */
        @MustBeClosed
        fun list(params: SubscriptionListParams): HttpResponseFor<SubscriptionListResponse> =
            list(params, RequestOptions.none())

        /**
         * @see list
         */
        @MustBeClosed
        fun list(
            accountId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<SubscriptionListResponse> =
            list(accountId, SubscriptionListParams.none(), requestOptions)

        /** @see delete */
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

        /** @see delete */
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

package com.lorlevik.api.services.async.accounts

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
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/** Asynchronous operations on the subscriptions of an `account`. */
interface SubscriptionServiceAsync {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): SubscriptionServiceAsync

    /** Subscribe to Events for an `account`. */
    fun create(
        accountId: String,
        params: SubscriptionCreateParams,
    ): CompletableFuture<SubscriptionCreateResponse> =
        create(accountId, params, RequestOptions.none())

    /** @see [create] */
    fun create(
        accountId: String,
        params: SubscriptionCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SubscriptionCreateResponse> =
        create(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** Subscribe to Events for an `account`. */
    fun create(params: SubscriptionCreateParams): CompletableFuture<SubscriptionCreateResponse> =
        create(params, RequestOptions.none())

    /** @see [create] */
    fun create(
        params: SubscriptionCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SubscriptionCreateResponse>

    /** Retrieves a `subscription`. */
    fun retrieve(
        subId: String,
        params: SubscriptionRetrieveParams,
    ): CompletableFuture<SubscriptionRetrieveResponse> =
        retrieve(subId, params, RequestOptions.none())

    /** @see [retrieve] */
    fun retrieve(
        subId: String,
        params: SubscriptionRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SubscriptionRetrieveResponse> =
        retrieve(params.toBuilder().subId(subId).build(), requestOptions)

    /** Retrieves a `subscription`. */
    fun retrieve(
        params: SubscriptionRetrieveParams
    ): CompletableFuture<SubscriptionRetrieveResponse> = retrieve(params, RequestOptions.none())

    /** @see [retrieve] */
    fun retrieve(
        params: SubscriptionRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SubscriptionRetrieveResponse>

    /** Get all subscriptions for the given `account`. */
    fun list(accountId: String): CompletableFuture<SubscriptionListResponse> =
        list(accountId, SubscriptionListParams.none())

    /** @see [list] */
    fun list(
        accountId: String,
        params: SubscriptionListParams = SubscriptionListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SubscriptionListResponse> =
        list(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see [list] */
    fun list(
        accountId: String,
        params: SubscriptionListParams = SubscriptionListParams.none(),
    ): CompletableFuture<SubscriptionListResponse> = list(accountId, params, RequestOptions.none())

    /** @see [list] */
    fun list(
        accountId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<SubscriptionListResponse> =
        list(accountId, SubscriptionListParams.none(), requestOptions)

    /** @see [list] */
    fun list(
        params: SubscriptionListParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SubscriptionListResponse>

    /** @see [list] */
    fun list(params: SubscriptionListParams): CompletableFuture<SubscriptionListResponse> =
        list(params, RequestOptions.none())

    /** Delete the given `subscription`. */
    fun delete(
        subId: String,
        params: SubscriptionDeleteParams,
    ): CompletableFuture<SubscriptionDeleteResponse> =
        delete(subId, params, RequestOptions.none())

    /** @see [delete] */
    fun delete(
        subId: String,
        params: SubscriptionDeleteParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SubscriptionDeleteResponse> =
        delete(params.toBuilder().subId(subId).build(), requestOptions)

    /** Delete the given `subscription`. */
    fun delete(
        params: SubscriptionDeleteParams
    ): CompletableFuture<SubscriptionDeleteResponse> = delete(params, RequestOptions.none())

    /** @see [delete] */
    fun delete(
        params: SubscriptionDeleteParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SubscriptionDeleteResponse>

    /**
     * A view of [SubscriptionServiceAsync] that provides access to raw HTTP responses for each
     * method.
     */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [SubscriptionServiceAsync.create].
         */
        fun create(
            accountId: String,
            params: SubscriptionCreateParams,
        ): CompletableFuture<HttpResponseFor<SubscriptionCreateResponse>> =
            create(accountId, params, RequestOptions.none())

        /** @see [create] */
        fun create(
            accountId: String,
            params: SubscriptionCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SubscriptionCreateResponse>> =
            create(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see [create] */
        fun create(
            params: SubscriptionCreateParams
        ): CompletableFuture<HttpResponseFor<SubscriptionCreateResponse>> =
            create(params, RequestOptions.none())

        /** @see [create] */
        fun create(
            params: SubscriptionCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SubscriptionCreateResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [SubscriptionServiceAsync.retrieve].
         */
        fun retrieve(
            subId: String,
            params: SubscriptionRetrieveParams,
        ): CompletableFuture<HttpResponseFor<SubscriptionRetrieveResponse>> =
            retrieve(subId, params, RequestOptions.none())

        /** @see [retrieve] */
        fun retrieve(
            subId: String,
            params: SubscriptionRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SubscriptionRetrieveResponse>> =
            retrieve(params.toBuilder().subId(subId).build(), requestOptions)

        /** @see [retrieve] */
        fun retrieve(
            params: SubscriptionRetrieveParams
        ): CompletableFuture<HttpResponseFor<SubscriptionRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /** @see [retrieve] */
        fun retrieve(
            params: SubscriptionRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SubscriptionRetrieveResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [SubscriptionServiceAsync.list].
         */
        fun list(
            accountId: String
        ): CompletableFuture<HttpResponseFor<SubscriptionListResponse>> =
            list(accountId, SubscriptionListParams.none())

        /** @see [list] */
        fun list(
            accountId: String,
            params: SubscriptionListParams = SubscriptionListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SubscriptionListResponse>> =
            list(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see [list] */
        fun list(
            accountId: String,
            params: SubscriptionListParams = SubscriptionListParams.none(),
        ): CompletableFuture<HttpResponseFor<SubscriptionListResponse>> =
            list(accountId, params, RequestOptions.none())

        /** @see [list] */
        fun list(
            accountId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<SubscriptionListResponse>> =
            list(accountId, SubscriptionListParams.none(), requestOptions)

        /** @see [list] */
        fun list(
            params: SubscriptionListParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SubscriptionListResponse>>

        /** @see [list] */
        fun list(
            params: SubscriptionListParams
        ): CompletableFuture<HttpResponseFor<SubscriptionListResponse>> =
            list(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [SubscriptionServiceAsync.delete].
         */
        fun delete(
            subId: String,
            params: SubscriptionDeleteParams,
        ): CompletableFuture<HttpResponseFor<SubscriptionDeleteResponse>> =
            delete(subId, params, RequestOptions.none())

        /** @see [delete] */
        fun delete(
            subId: String,
            params: SubscriptionDeleteParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SubscriptionDeleteResponse>> =
            delete(params.toBuilder().subId(subId).build(), requestOptions)

        /** @see [delete] */
        fun delete(
            params: SubscriptionDeleteParams
        ): CompletableFuture<HttpResponseFor<SubscriptionDeleteResponse>> =
            delete(params, RequestOptions.none())

        /** @see [delete] */
        fun delete(
            params: SubscriptionDeleteParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SubscriptionDeleteResponse>>
    }
}

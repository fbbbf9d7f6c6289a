package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.updates.UpdateCreateParams
import com.lorlevik.api.models.accounts.updates.UpdateCreateResponse
import com.lorlevik.api.models.accounts.updates.UpdateListParams
import com.lorlevik.api.models.accounts.updates.UpdateListResponse
import com.lorlevik.api.models.accounts.updates.UpdateRetrieveParams
import com.lorlevik.api.models.accounts.updates.UpdateRetrieveResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

interface UpdateServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): UpdateServiceAsync

    /** @see [create] */
    fun create(accountId: String): CompletableFuture<UpdateCreateResponse> =
        create(accountId, UpdateCreateParams.none())

    /**
     * ### Create a new account update
     *
     * Create a new account update for an `account` resource.
     */
    fun create(
        accountId: String,
        params: UpdateCreateParams = UpdateCreateParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<UpdateCreateResponse> =
        create(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see [create] */
    fun create(
        accountId: String,
        params: UpdateCreateParams = UpdateCreateParams.none(),
    ): CompletableFuture<UpdateCreateResponse> =
        create(accountId, params, RequestOptions.none())

    /**
     * ### Create a new account update
     *
     * Create a new account update for an `account` resource.
     */
    fun create(
        params: UpdateCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<UpdateCreateResponse>

    /** @see [create] */
    fun create(params: UpdateCreateParams): CompletableFuture<UpdateCreateResponse> =
        create(params, RequestOptions.none())

    /** @see [create] */
    fun create(
        accountId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<UpdateCreateResponse> =
        create(accountId, UpdateCreateParams.none(), requestOptions)

    /** @see [retrieve] */
    fun retrieve(
        updateId: String,
        params: UpdateRetrieveParams,
    ): CompletableFuture<UpdateRetrieveResponse> =
        retrieve(updateId, params, RequestOptions.none())

    /**
     * ### Retrieve a single account update
     *
     * Get the details for a single account update.
     */
    fun retrieve(
        updateId: String,
        params: UpdateRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<UpdateRetrieveResponse> =
        retrieve(params.toBuilder().updateId(updateId).build(), requestOptions)

    /** @see [retrieve] */
    fun retrieve(params: UpdateRetrieveParams): CompletableFuture<UpdateRetrieveResponse> =
        retrieve(params, RequestOptions.none())

    /**
     * ### Retrieve a single account update
     *
     * Get the details for a single account update.
     */
    fun retrieve(
        params: UpdateRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<UpdateRetrieveResponse>

    /** @see [list] */
    fun list(accountId: String): CompletableFuture<UpdateListResponse> =
        list(accountId, UpdateListParams.none())

    /**
     * ### Get activity history for an account
     *
     * Get a list of updates for an `account` resource.
     */
    fun list(
        accountId: String,
        params: UpdateListParams = UpdateListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<UpdateListResponse> =
        list(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see [list] */
    fun list(
        accountId: String,
        params: UpdateListParams = UpdateListParams.none(),
    ): CompletableFuture<UpdateListResponse> =
        list(accountId, params, RequestOptions.none())

    /**
     * ### Get activity history for an account
     *
     * Get a list of updates for an `account` resource.
     */
    fun list(
        params: UpdateListParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<UpdateListResponse>

    /** @see [list] */
    fun list(params: UpdateListParams): CompletableFuture<UpdateListResponse> =
        list(params, RequestOptions.none())

    /** @see [list] */
    fun list(
        accountId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<UpdateListResponse> =
        list(accountId, UpdateListParams.none(), requestOptions)

    /**
     * A view of [UpdateServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** @see [create] */
        fun create(accountId: String): CompletableFuture<HttpResponseFor<UpdateCreateResponse>> =
            create(accountId, UpdateCreateParams.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [UpdateServiceAsync.create].
         */
        fun create(
            accountId: String,
            params: UpdateCreateParams = UpdateCreateParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<UpdateCreateResponse>> =
            create(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see [create] */
        fun create(
            accountId: String,
            params: UpdateCreateParams = UpdateCreateParams.none(),
        ): CompletableFuture<HttpResponseFor<UpdateCreateResponse>> =
            create(accountId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [UpdateServiceAsync.create].
         */
        fun create(
            params: UpdateCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<UpdateCreateResponse>>

        /** @see [create] */
        fun create(
            params: UpdateCreateParams
        ): CompletableFuture<HttpResponseFor<UpdateCreateResponse>> =
            create(params, RequestOptions.none())

        /** @see [create] */
        fun create(
            accountId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<UpdateCreateResponse>> =
            create(accountId, UpdateCreateParams.none(), requestOptions)

        /** @see [retrieve] */
        fun retrieve(
            updateId: String,
            params: UpdateRetrieveParams,
        ): CompletableFuture<HttpResponseFor<UpdateRetrieveResponse>> =
            retrieve(updateId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [UpdateServiceAsync.retrieve].
         */
        fun retrieve(
            updateId: String,
            params: UpdateRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<UpdateRetrieveResponse>> =
            retrieve(params.toBuilder().updateId(updateId).build(), requestOptions)

        /** @see [retrieve] */
        fun retrieve(
            params: UpdateRetrieveParams
        ): CompletableFuture<HttpResponseFor<UpdateRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [UpdateServiceAsync.retrieve].
         */
        fun retrieve(
            params: UpdateRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<UpdateRetrieveResponse>>

        /** @see [list] */
        fun list(accountId: String): CompletableFuture<HttpResponseFor<UpdateListResponse>> =
            list(accountId, UpdateListParams.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [UpdateServiceAsync.list].
         */
        fun list(
            accountId: String,
            params: UpdateListParams = UpdateListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<UpdateListResponse>> =
            list(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see [list] */
        fun list(
            accountId: String,
            params: UpdateListParams = UpdateListParams.none(),
        ): CompletableFuture<HttpResponseFor<UpdateListResponse>> =
            list(accountId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [UpdateServiceAsync.list].
         */
        fun list(
            params: UpdateListParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<UpdateListResponse>>

        /** @see [list] */
        fun list(
            params: UpdateListParams
        ): CompletableFuture<HttpResponseFor<UpdateListResponse>> =
            list(params, RequestOptions.none())

        /** @see [list] */
        fun list(
            accountId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<UpdateListResponse>> =
            list(accountId, UpdateListParams.none(), requestOptions)
    }
}

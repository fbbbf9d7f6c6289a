package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.payoffs.PayoffCreateParams
import com.lorlevik.api.models.accounts.payoffs.PayoffCreateResponse
import com.lorlevik.api.models.accounts.payoffs.PayoffListParams
import com.lorlevik.api.models.accounts.payoffs.PayoffListResponse
import com.lorlevik.api.models.accounts.payoffs.PayoffRetrieveParams
import com.lorlevik.api.models.accounts.payoffs.PayoffRetrieveResponse

import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

interface PayoffServiceAsync {

    /**
     * Returns a view of this service with different implementations for methods that return
     * instances of `HttpResponse`.
     *
     * This lets you access the underlying HTTP response, e.g. its headers.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the provided options applied.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): PayoffServiceAsync

    /**
     * Creates a payoff for the given account id.
     */
    fun create(accountId: String): CompletableFuture<PayoffCreateResponse> =
        create(accountId, PayoffCreateParams.none())

    /** @see create */
    fun create(
        accountId: String,
        params: PayoffCreateParams = PayoffCreateParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<PayoffCreateResponse> =
        create(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see create */
    fun create(
        accountId: String,
        params: PayoffCreateParams = PayoffCreateParams.none(),
    ): CompletableFuture<PayoffCreateResponse> = create(accountId, params, RequestOptions.none())

    /** @see create */
    fun create(
        params: PayoffCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<PayoffCreateResponse>

    /** @see create */
    fun create(params: PayoffCreateParams): CompletableFuture<PayoffCreateResponse> =
        create(params, RequestOptions.none())

    /** @see create */
    fun create(
        accountId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<PayoffCreateResponse> =
        create(accountId, PayoffCreateParams.none(), requestOptions)

    /**
     * Retrieves a payoff by its id.
     */
    fun retrieve(
        pyfId: String,
        params: PayoffRetrieveParams,
    ): CompletableFuture<PayoffRetrieveResponse> = retrieve(pyfId, params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        pyfId: String,
        params: PayoffRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<PayoffRetrieveResponse> =
        retrieve(params.toBuilder().pyfId(pyfId).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(params: PayoffRetrieveParams): CompletableFuture<PayoffRetrieveResponse> =
        retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        params: PayoffRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<PayoffRetrieveResponse>

    /**
     * List all the payoffs for the given account id.
     */
    fun list(accountId: String): CompletableFuture<PayoffListResponse> =
        list(accountId, PayoffListParams.none())

    /** @see list */
    fun list(
        accountId: String,
        params: PayoffListParams = PayoffListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<PayoffListResponse> =
        list(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see list */
    fun list(
        accountId: String,
        params: PayoffListParams = PayoffListParams.none(),
    ): CompletableFuture<PayoffListResponse> = list(accountId, params, RequestOptions.none())

    /** @see list */
    fun list(
        params: PayoffListParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<PayoffListResponse>

    /** @see list */
    fun list(params: PayoffListParams): CompletableFuture<PayoffListResponse> =
        list(params, RequestOptions.none())

    /** @see list */
    fun list(
        accountId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<PayoffListResponse> =
        list(accountId, PayoffListParams.none(), requestOptions)

    /**
     * A view of [PayoffServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the provided options applied.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [PayoffServiceAsync.create].
         */
        fun create(
            accountId: String
        ): CompletableFuture<HttpResponseFor<PayoffCreateResponse>> =
            create(accountId, PayoffCreateParams.none())

        /** @see create */
        fun create(
            accountId: String,
            params: PayoffCreateParams = PayoffCreateParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<PayoffCreateResponse>> =
            create(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see create */
        fun create(
            accountId: String,
            params: PayoffCreateParams = PayoffCreateParams.none(),
        ): CompletableFuture<HttpResponseFor<PayoffCreateResponse>> =
            create(accountId, params, RequestOptions.none())

        /** @see create */
        fun create(
            params: PayoffCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<PayoffCreateResponse>>

        /** @see create */
        fun create(
            params: PayoffCreateParams
        ): CompletableFuture<HttpResponseFor<PayoffCreateResponse>> =
            create(params, RequestOptions.none())

        /** @see create */
        fun create(
            accountId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<PayoffCreateResponse>> =
            create(accountId, PayoffCreateParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PayoffServiceAsync.retrieve].
         */
        fun retrieve(
            pyfId: String,
            params: PayoffRetrieveParams,
        ): CompletableFuture<HttpResponseFor<PayoffRetrieveResponse>> =
            retrieve(pyfId, params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            pyfId: String,
            params: PayoffRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<PayoffRetrieveResponse>> =
            retrieve(params.toBuilder().pyfId(pyfId).build(), requestOptions)

        /** @see retrieve */
        fun retrieve(
            params: PayoffRetrieveParams
        ): CompletableFuture<HttpResponseFor<PayoffRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            params: PayoffRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<PayoffRetrieveResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [PayoffServiceAsync.list].
         */
        fun list(
            accountId: String
        ): CompletableFuture<HttpResponseFor<PayoffListResponse>> =
            list(accountId, PayoffListParams.none())

        /** @see list */
        fun list(
            accountId: String,
            params: PayoffListParams = PayoffListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<PayoffListResponse>> =
            list(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see list */
        fun list(
            accountId: String,
            params: PayoffListParams = PayoffListParams.none(),
        ): CompletableFuture<HttpResponseFor<PayoffListResponse>> =
            list(accountId, params, RequestOptions.none())

        /** @see list */
        fun list(
            params: PayoffListParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<PayoffListResponse>>

        /** @see list */
        fun list(
            params: PayoffListParams
        ): CompletableFuture<HttpResponseFor<PayoffListResponse>> =
            list(params, RequestOptions.none())

        /** @see list */
        fun list(
            accountId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<PayoffListResponse>> =
            list(accountId, PayoffListParams.none(), requestOptions)
    }
}

/*
 * Declares the asynchronous contract for working with payment reversals: fetching one reversal,
 * updating one reversal, and listing the reversals of a payment, each returning a
 * CompletableFuture. Every convenience overload funnels into a single abstract form per operation
 * that takes a params object plus RequestOptions, so an implementation supplies just those three
 * methods along with withRawResponse and withOptions. Overloads without RequestOptions pass
 * RequestOptions.none(), and list overloads without params pass ReversalListParams.none(). The
 * nested WithRawResponse view mirrors the same overload funnel but wraps each result in
 * HttpResponseFor, exposing the HTTP response around the parsed body.
 */
package com.lorlevik.api.services.async.payments

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.payments.reversals.ReversalListParams
import com.lorlevik.api.models.payments.reversals.ReversalListResponse
import com.lorlevik.api.models.payments.reversals.ReversalRetrieveParams
import com.lorlevik.api.models.payments.reversals.ReversalRetrieveResponse
import com.lorlevik.api.models.payments.reversals.ReversalUpdateParams
import com.lorlevik.api.models.payments.reversals.ReversalUpdateResponse

import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Overloads that take a reversalId or paymentId as a separate argument do not send it on their own
 * path: they call params.toBuilder(), set the ID with reversalId(...) or paymentId(...), build a
 * new params object and hand it to the abstract params-plus-options method, so implementations
 * only ever read the ID from params. For example, update("r1", params) becomes update("r1",
 * params, RequestOptions.none()), then update(params.toBuilder().reversalId("r1").build(),
 * RequestOptions.none()). Likewise list(paymentId, requestOptions) fills in
 * ReversalListParams.none() before delegating.
 */
interface ReversalServiceAsync {
    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ReversalServiceAsync

    /** Fetch a single reversal. */
    fun retrieve(reversalId: String, params: ReversalRetrieveParams): CompletableFuture<ReversalRetrieveResponse> =
        retrieve(reversalId, params, RequestOptions.none())

    /** @see [retrieve] */
    fun retrieve(
        reversalId: String,
        params: ReversalRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ReversalRetrieveResponse> =
        retrieve(params.toBuilder().reversalId(reversalId).build(), requestOptions)

    /** @see [retrieve] */
    fun retrieve(params: ReversalRetrieveParams): CompletableFuture<ReversalRetrieveResponse> =
        retrieve(params, RequestOptions.none())

    /** @see [retrieve] */
    fun retrieve(
        params: ReversalRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ReversalRetrieveResponse>

    /** Update a single reversal. */
    fun update(reversalId: String, params: ReversalUpdateParams): CompletableFuture<ReversalUpdateResponse> =
        update(reversalId, params, RequestOptions.none())

    /** @see [update] */
    fun update(
        reversalId: String,
        params: ReversalUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ReversalUpdateResponse> =
        update(params.toBuilder().reversalId(reversalId).build(), requestOptions)

    /** @see [update] */
    fun update(params: ReversalUpdateParams): CompletableFuture<ReversalUpdateResponse> =
        update(params, RequestOptions.none())

    /** @see [update] */
    fun update(
        params: ReversalUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ReversalUpdateResponse>

    /** List the reversals associated with a given payment. */
    fun list(paymentId: String): CompletableFuture<ReversalListResponse> =
        list(paymentId, ReversalListParams.none())

    /** @see [list] */
    fun list(
        paymentId: String,
        params: ReversalListParams = ReversalListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ReversalListResponse> =
        list(params.toBuilder().paymentId(paymentId).build(), requestOptions)

    /** @see [list] */
    fun list(
        paymentId: String,
        params: ReversalListParams = ReversalListParams.none(),
    ): CompletableFuture<ReversalListResponse> = list(paymentId, params, RequestOptions.none())

    /** @see [list] */
    fun list(params: ReversalListParams): CompletableFuture<ReversalListResponse> =
        list(params, RequestOptions.none())

    /** @see [list] */
    fun list(
        params: ReversalListParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ReversalListResponse>

    /** @see [list] */
    fun list(
        paymentId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<ReversalListResponse> =
        list(paymentId, ReversalListParams.none(), requestOptions)

    /**
     * A view of [ReversalServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {
        /**
         * Returns a view of this service with the given option modifications applied.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ReversalServiceAsync.retrieve].
         */
        fun retrieve(
            reversalId: String,
            params: ReversalRetrieveParams,
        ): CompletableFuture<HttpResponseFor<ReversalRetrieveResponse>> =
            retrieve(reversalId, params, RequestOptions.none())

        /** @see [retrieve] */
        fun retrieve(
            reversalId: String,
            params: ReversalRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ReversalRetrieveResponse>> =
            retrieve(params.toBuilder().reversalId(reversalId).build(), requestOptions)

        /** @see [retrieve] */
        fun retrieve(
            params: ReversalRetrieveParams
        ): CompletableFuture<HttpResponseFor<ReversalRetrieveResponse>> = retrieve(params, RequestOptions.none())

        /** @see [retrieve] */
        fun retrieve(
            params: ReversalRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ReversalRetrieveResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ReversalServiceAsync.update].
         */
        fun update(
            reversalId: String,
            params: ReversalUpdateParams,
        ): CompletableFuture<HttpResponseFor<ReversalUpdateResponse>> =
            update(reversalId, params, RequestOptions.none())

        /** @see [update] */
        fun update(
            reversalId: String,
            params: ReversalUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ReversalUpdateResponse>> =
            update(params.toBuilder().reversalId(reversalId).build(), requestOptions)

        /** @see [update] */
        fun update(
            params: ReversalUpdateParams
        ): CompletableFuture<HttpResponseFor<ReversalUpdateResponse>> = update(params, RequestOptions.none())

        /** @see [update] */
        fun update(
            params: ReversalUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ReversalUpdateResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ReversalServiceAsync.list].
         */
        fun list(paymentId: String): CompletableFuture<HttpResponseFor<ReversalListResponse>> =
            list(paymentId, ReversalListParams.none())

        /** @see [list] */
        fun list(
            paymentId: String,
            params: ReversalListParams = ReversalListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ReversalListResponse>> =
            list(params.toBuilder().paymentId(paymentId).build(), requestOptions)

        /** @see [list] */
        fun list(
            paymentId: String,
            params: ReversalListParams = ReversalListParams.none(),
        ): CompletableFuture<HttpResponseFor<ReversalListResponse>> =
            list(paymentId, params, RequestOptions.none())

        /** @see [list] */
        fun list(
            params: ReversalListParams
        ): CompletableFuture<HttpResponseFor<ReversalListResponse>> =
            list(params, RequestOptions.none())

        /** @see [list] */
        fun list(
            params: ReversalListParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ReversalListResponse>>

        /** @see [list] */
        fun list(
            paymentId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<ReversalListResponse>> =
            list(paymentId, ReversalListParams.none(), requestOptions)
    }
}

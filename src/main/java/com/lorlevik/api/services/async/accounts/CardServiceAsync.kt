package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.card.CardRetrieveParams
import com.lorlevik.api.models.accounts.card.CardRetrieveResponse
import com.lorlevik.api.models.accounts.card.CardUpdateParams
import com.lorlevik.api.models.accounts.card.CardUpdateResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Each view has only two abstract request methods, retrieve(params, requestOptions) and
 * update(params, requestOptions), plus withOptions and withRawResponse. Every other overload
 * delegates to one of them, so an implementation supplies just these and all call shapes reach it.
 * When accountId is passed as its own argument, it is set on a builder made from params, so it
 * replaces any accountId already held in params. Arguments left out fall back to
 * CardRetrieveParams.none() and RequestOptions.none(). update has no form without params, so a
 * caller must always supply a CardUpdateParams. WithRawResponse repeats the same overload set with
 * the same delegation, differing only in wrapping each result in HttpResponseFor. Adding, removing
 * or reordering an overload in one interface without doing the same in the other makes the two
 * views accept different call shapes.
 */
interface CardServiceAsync {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): CardServiceAsync

    /** Retrieve card. */
    fun retrieve(accountId: String): CompletableFuture<CardRetrieveResponse> =
        retrieve(accountId, CardRetrieveParams.none())

    /** @see [retrieve] */
    fun retrieve(
        accountId: String,
        params: CardRetrieveParams = CardRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<CardRetrieveResponse> =
        retrieve(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see [retrieve] */
    fun retrieve(
        accountId: String,
        params: CardRetrieveParams = CardRetrieveParams.none(),
    ): CompletableFuture<CardRetrieveResponse> = retrieve(accountId, params, RequestOptions.none())

    /** @see [retrieve] */
    fun retrieve(
        params: CardRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<CardRetrieveResponse>

    /** @see [retrieve] */
    fun retrieve(params: CardRetrieveParams): CompletableFuture<CardRetrieveResponse> =
        retrieve(params, RequestOptions.none())

    /** @see [retrieve] */
    fun retrieve(
        accountId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<CardRetrieveResponse> =
        retrieve(accountId, CardRetrieveParams.none(), requestOptions)

    /** Update card. */
    fun update(accountId: String, params: CardUpdateParams): CompletableFuture<CardUpdateResponse> =
        update(accountId, params, RequestOptions.none())

    /** @see [update] */
    fun update(
        accountId: String,
        params: CardUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<CardUpdateResponse> =
        update(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see [update] */
    fun update(params: CardUpdateParams): CompletableFuture<CardUpdateResponse> =
        update(params, RequestOptions.none())

    /** @see [update] */
    fun update(
        params: CardUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<CardUpdateResponse>

    /**
     * A view of [CardServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): CardServiceAsync.WithRawResponse

        /** Returns a raw HTTP response, but is otherwise the same as [com.lorlevik.api.services.async.accounts.CardServiceAsync.retrieve]. */
        fun retrieve(
            accountId: String
        ): CompletableFuture<HttpResponseFor<CardRetrieveResponse>> =
            retrieve(accountId, CardRetrieveParams.none())

        /** @see [retrieve] */
        fun retrieve(
            accountId: String,
            params: CardRetrieveParams = CardRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<CardRetrieveResponse>> =
            retrieve(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see [retrieve] */
        fun retrieve(
            accountId: String,
            params: CardRetrieveParams = CardRetrieveParams.none(),
        ): CompletableFuture<HttpResponseFor<CardRetrieveResponse>> =
            retrieve(accountId, params, RequestOptions.none())

        /** @see [retrieve] */
        fun retrieve(
            params: CardRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<CardRetrieveResponse>>

        /** @see [retrieve] */
        fun retrieve(
            params: CardRetrieveParams
        ): CompletableFuture<HttpResponseFor<CardRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /** @see [retrieve] */
        fun retrieve(
            accountId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<CardRetrieveResponse>> =
            retrieve(accountId, CardRetrieveParams.none(), requestOptions)

        /** Returns a raw HTTP response, but is otherwise the same as [com.lorlevik.api.services.async.accounts.CardServiceAsync.update]. */
        fun update(
            accountId: String,
            params: CardUpdateParams,
        ): CompletableFuture<HttpResponseFor<CardUpdateResponse>> =
            update(accountId, params, RequestOptions.none())

        /** @see [update] */
        fun update(
            accountId: String,
            params: CardUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<CardUpdateResponse>> =
            update(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see [update] */
        fun update(
            params: CardUpdateParams
        ): CompletableFuture<HttpResponseFor<CardUpdateResponse>> =
            update(params, RequestOptions.none())

        /** @see [update] */
        fun update(
            params: CardUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<CardUpdateResponse>>
    }
}

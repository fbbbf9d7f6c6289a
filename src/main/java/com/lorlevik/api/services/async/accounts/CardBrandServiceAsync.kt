/*
 * Declares the asynchronous client contract for creating, retrieving and listing card brands,
 * where each call yields a CompletableFuture instead of blocking. For each operation, the
 * convenience overloads fill missing arguments with the none() defaults and rebuild the params
 * through toBuilder with the path id set. Control then reaches the single abstract form that takes
 * a params object and RequestOptions, which implementations must supply. WithRawResponse repeats
 * the same overload layout but wraps each result in HttpResponseFor. withOptions returns a view
 * carrying ClientOptions changed by the given builder consumer.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.cardbrands.CardBrandCreateParams
import com.lorlevik.api.models.accounts.cardbrands.CardBrandCreateResponse
import com.lorlevik.api.models.accounts.cardbrands.CardBrandListParams
import com.lorlevik.api.models.accounts.cardbrands.CardBrandListResponse
import com.lorlevik.api.models.accounts.cardbrands.CardBrandRetrieveParams
import com.lorlevik.api.models.accounts.cardbrands.CardBrandRetrieveResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Implementors only need withRawResponse, withOptions and the abstract (params, requestOptions)
 * forms of create, retrieve and list, because every other overload is a default method that
 * reaches one of those. For example, create("acct_1") calls create("acct_1",
 * CardBrandCreateParams.none()), which adds RequestOptions.none(), which then calls
 * create(CardBrandCreateParams.none().toBuilder().accountId("acct_1").build(),
 * RequestOptions.none()). Unlike create and list, retrieve has no overload taking only the id, so
 * callers must always pass a CardBrandRetrieveParams, into which cbrdId is then set.
 */
interface CardBrandServiceAsync {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the provided options applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): CardBrandServiceAsync

    /** Creates a card brand for the given account. */
    fun create(accountId: String): CompletableFuture<CardBrandCreateResponse> =
        create(accountId, CardBrandCreateParams.none())

    /** @see create */
    fun create(
        accountId: String,
        params: CardBrandCreateParams = CardBrandCreateParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<CardBrandCreateResponse> =
        create(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see create */
    fun create(
        accountId: String,
        params: CardBrandCreateParams = CardBrandCreateParams.none(),
    ): CompletableFuture<CardBrandCreateResponse> =
        create(accountId, params, RequestOptions.none())

    /** @see create */
    fun create(
        params: CardBrandCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<CardBrandCreateResponse>

    /** @see create */
    fun create(params: CardBrandCreateParams): CompletableFuture<CardBrandCreateResponse> =
        create(params, RequestOptions.none())

    /** @see create */
    fun create(
        accountId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<CardBrandCreateResponse> =
        create(accountId, CardBrandCreateParams.none(), requestOptions)

    /** Retrieves a card brand by its id. */
    fun retrieve(
        cbrdId: String,
        params: CardBrandRetrieveParams,
    ): CompletableFuture<CardBrandRetrieveResponse> =
        retrieve(cbrdId, params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        cbrdId: String,
        params: CardBrandRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<CardBrandRetrieveResponse> =
        retrieve(params.toBuilder().cbrdId(cbrdId).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(params: CardBrandRetrieveParams): CompletableFuture<CardBrandRetrieveResponse> =
        retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        params: CardBrandRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<CardBrandRetrieveResponse>

    /** Lists the card brands of the given account. */
    fun list(accountId: String): CompletableFuture<CardBrandListResponse> =
        list(accountId, CardBrandListParams.none())

    /** @see list */
    fun list(
        accountId: String,
        params: CardBrandListParams = CardBrandListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<CardBrandListResponse> =
        list(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see list */
    fun list(
        accountId: String,
        params: CardBrandListParams = CardBrandListParams.none(),
    ): CompletableFuture<CardBrandListResponse> =
        list(accountId, params, RequestOptions.none())

    /** @see list */
    fun list(
        params: CardBrandListParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<CardBrandListResponse>

    /** @see list */
    fun list(params: CardBrandListParams): CompletableFuture<CardBrandListResponse> =
        list(params, RequestOptions.none())

    /** @see list */
    fun list(
        accountId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<CardBrandListResponse> =
        list(accountId, CardBrandListParams.none(), requestOptions)

    /**
     * A view of [CardBrandServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /** Returns a view of this service with the provided options applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [CardBrandServiceAsync.create].
         */
        fun create(
            accountId: String
        ): CompletableFuture<HttpResponseFor<CardBrandCreateResponse>> =
            create(accountId, CardBrandCreateParams.none())

        /** @see create */
        fun create(
            accountId: String,
            params: CardBrandCreateParams = CardBrandCreateParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<CardBrandCreateResponse>> =
            create(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see create */
        fun create(
            accountId: String,
            params: CardBrandCreateParams = CardBrandCreateParams.none(),
        ): CompletableFuture<HttpResponseFor<CardBrandCreateResponse>> =
            create(accountId, params, RequestOptions.none())

        /** @see create */
        fun create(
            params: CardBrandCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<CardBrandCreateResponse>>

        /** @see create */
        fun create(
            params: CardBrandCreateParams
        ): CompletableFuture<HttpResponseFor<CardBrandCreateResponse>> =
            create(params, RequestOptions.none())

        /** @see create */
        fun create(
            accountId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<CardBrandCreateResponse>> =
            create(accountId, CardBrandCreateParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [CardBrandServiceAsync.retrieve].
         */
        fun retrieve(
            cbrdId: String,
            params: CardBrandRetrieveParams,
        ): CompletableFuture<HttpResponseFor<CardBrandRetrieveResponse>> =
            retrieve(cbrdId, params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            cbrdId: String,
            params: CardBrandRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<CardBrandRetrieveResponse>> =
            retrieve(params.toBuilder().cbrdId(cbrdId).build(), requestOptions)

        /** @see retrieve */
        fun retrieve(
            params: CardBrandRetrieveParams
        ): CompletableFuture<HttpResponseFor<CardBrandRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            params: CardBrandRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<CardBrandRetrieveResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [CardBrandServiceAsync.list].
         */
        fun list(
            accountId: String
        ): CompletableFuture<HttpResponseFor<CardBrandListResponse>> =
            list(accountId, CardBrandListParams.none())

        /** @see list */
        fun list(
            accountId: String,
            params: CardBrandListParams = CardBrandListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<CardBrandListResponse>> =
            list(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see list */
        fun list(
            accountId: String,
            params: CardBrandListParams = CardBrandListParams.none(),
        ): CompletableFuture<HttpResponseFor<CardBrandListResponse>> =
            list(accountId, params, RequestOptions.none())

        /** @see list */
        fun list(
            params: CardBrandListParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<CardBrandListResponse>>

        /** @see list */
        fun list(
            params: CardBrandListParams
        ): CompletableFuture<HttpResponseFor<CardBrandListResponse>> =
            list(params, RequestOptions.none())

        /** @see list */
        fun list(
            accountId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<CardBrandListResponse>> =
            list(accountId, CardBrandListParams.none(), requestOptions)
    }
}

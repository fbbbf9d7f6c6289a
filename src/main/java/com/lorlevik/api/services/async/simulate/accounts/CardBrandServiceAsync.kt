package com.lorlevik.api.services.async.simulate.accounts

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.simulate.accounts.cardbrands.CardBrandCreateParams
import com.lorlevik.api.models.simulate.accounts.cardbrands.CardBrandCreateResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

interface CardBrandServiceAsync {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): CardBrandServiceAsync

    /** Simulates a card brand for the given account. */
    fun create(accountId: String): CompletableFuture<CardBrandCreateResponse> =
        create(accountId, CardBrandCreateParams.none())

    fun create(
        accountId: String,
        params: CardBrandCreateParams = CardBrandCreateParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<CardBrandCreateResponse> =
        create(params.toBuilder().accountId(accountId).build(), requestOptions)

    fun create(
        accountId: String,
        params: CardBrandCreateParams = CardBrandCreateParams.none(),
    ): CompletableFuture<CardBrandCreateResponse> = create(accountId, params, RequestOptions.none())

    fun create(
        params: CardBrandCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<CardBrandCreateResponse>

    fun create(params: CardBrandCreateParams): CompletableFuture<CardBrandCreateResponse> =
        create(params, RequestOptions.none())

    fun create(
        accountId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<CardBrandCreateResponse> =
        create(accountId, CardBrandCreateParams.none(), requestOptions)

    /** A view of [CardBrandServiceAsync] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** Returns a raw HTTP response, but is otherwise the same as [CardBrandServiceAsync.create]. */
        fun create(accountId: String): CompletableFuture<HttpResponseFor<CardBrandCreateResponse>> =
            create(accountId, CardBrandCreateParams.none())

        fun create(
            accountId: String,
            params: CardBrandCreateParams = CardBrandCreateParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<CardBrandCreateResponse>> =
            create(params.toBuilder().accountId(accountId).build(), requestOptions)

        fun create(
            accountId: String,
            params: CardBrandCreateParams = CardBrandCreateParams.none(),
        ): CompletableFuture<HttpResponseFor<CardBrandCreateResponse>> =
            create(accountId, params, RequestOptions.none())

        fun create(
            params: CardBrandCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<CardBrandCreateResponse>>

        fun create(
            params: CardBrandCreateParams,
        ): CompletableFuture<HttpResponseFor<CardBrandCreateResponse>> =
            create(params, RequestOptions.none())

        fun create(
            accountId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<CardBrandCreateResponse>> =
            create(accountId, CardBrandCreateParams.none(), requestOptions)
    }
}

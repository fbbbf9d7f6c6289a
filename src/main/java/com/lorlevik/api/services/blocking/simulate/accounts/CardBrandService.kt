package com.lorlevik.api.services.blocking.simulate.accounts

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.simulate.accounts.cardbrands.CardBrandCreateParams
import com.lorlevik.api.models.simulate.accounts.cardbrands.CardBrandCreateResponse
import java.util.function.Consumer

interface CardBrandService {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): CardBrandService

    /** Simulates a card brand for the given account. */
    fun create(accountId: String): CardBrandCreateResponse =
        create(accountId, CardBrandCreateParams.none())

    fun create(
        accountId: String,
        params: CardBrandCreateParams = CardBrandCreateParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CardBrandCreateResponse =
        create(params.toBuilder().accountId(accountId).build(), requestOptions)

    fun create(
        accountId: String,
        params: CardBrandCreateParams = CardBrandCreateParams.none(),
    ): CardBrandCreateResponse = create(accountId, params, RequestOptions.none())

    fun create(
        params: CardBrandCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CardBrandCreateResponse

    fun create(params: CardBrandCreateParams): CardBrandCreateResponse =
        create(params, RequestOptions.none())

    fun create(accountId: String, requestOptions: RequestOptions): CardBrandCreateResponse =
        create(accountId, CardBrandCreateParams.none(), requestOptions)

    /** A view of [CardBrandService] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** Returns a raw HTTP response, but is otherwise the same as [CardBrandService.create]. */
        @MustBeClosed
        fun create(accountId: String): HttpResponseFor<CardBrandCreateResponse> =
            create(accountId, CardBrandCreateParams.none())

        @MustBeClosed
        fun create(
            accountId: String,
            params: CardBrandCreateParams = CardBrandCreateParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<CardBrandCreateResponse> =
            create(params.toBuilder().accountId(accountId).build(), requestOptions)

        @MustBeClosed
        fun create(
            accountId: String,
            params: CardBrandCreateParams = CardBrandCreateParams.none(),
        ): HttpResponseFor<CardBrandCreateResponse> =
            create(accountId, params, RequestOptions.none())

        @MustBeClosed
        fun create(
            params: CardBrandCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<CardBrandCreateResponse>

        @MustBeClosed
        fun create(params: CardBrandCreateParams): HttpResponseFor<CardBrandCreateResponse> =
            create(params, RequestOptions.none())

        @MustBeClosed
        fun create(
            accountId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<CardBrandCreateResponse> =
            create(accountId, CardBrandCreateParams.none(), requestOptions)
    }
}

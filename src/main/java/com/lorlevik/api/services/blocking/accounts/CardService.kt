package com.lorlevik.api.services.blocking.accounts

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.card.CardRetrieveParams
import com.lorlevik.api.models.accounts.card.CardRetrieveResponse
import com.lorlevik.api.models.accounts.card.CardUpdateParams
import com.lorlevik.api.models.accounts.card.CardUpdateResponse
import java.util.function.Consumer

/** Retrieves and updates the card of an account. */
interface CardService {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): CardService

    /** Retrieve card. */
    fun retrieve(accountId: String): CardRetrieveResponse = retrieve(accountId, CardRetrieveParams.none())

    /** @see retrieve */
    fun retrieve(
        accountId: String,
        params: CardRetrieveParams = CardRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CardRetrieveResponse = retrieve(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(
        accountId: String,
        params: CardRetrieveParams = CardRetrieveParams.none(),
    ): CardRetrieveResponse = retrieve(accountId, params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        params: CardRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CardRetrieveResponse

    /** @see retrieve */
    fun retrieve(params: CardRetrieveParams): CardRetrieveResponse = retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(accountId: String, requestOptions: RequestOptions): CardRetrieveResponse =
        retrieve(accountId, CardRetrieveParams.none(), requestOptions)

    /** Update card. */
    fun update(accountId: String, params: CardUpdateParams): CardUpdateResponse =
        update(accountId, params, RequestOptions.none())

    /** @see update */
    fun update(
        accountId: String,
        params: CardUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CardUpdateResponse = update(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see update */
    fun update(params: CardUpdateParams): CardUpdateResponse = update(params, RequestOptions.none())

    /** @see update */
    fun update(
        params: CardUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CardUpdateResponse

    /** A view of [CardService] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** Returns a raw HTTP response, but is otherwise the same as [CardService.retrieve]. */
        @MustBeClosed
        fun retrieve(accountId: String): HttpResponseFor<CardRetrieveResponse> =
            retrieve(accountId, CardRetrieveParams.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            accountId: String,
            params: CardRetrieveParams = CardRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<CardRetrieveResponse> =
            retrieve(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            accountId: String,
            params: CardRetrieveParams = CardRetrieveParams.none(),
        ): HttpResponseFor<CardRetrieveResponse> = retrieve(accountId, params, RequestOptions.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            params: CardRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<CardRetrieveResponse>

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(params: CardRetrieveParams): HttpResponseFor<CardRetrieveResponse> =
            retrieve(params, RequestOptions.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(accountId: String, requestOptions: RequestOptions): HttpResponseFor<CardRetrieveResponse> =
            retrieve(accountId, CardRetrieveParams.none(), requestOptions)

        /** Returns a raw HTTP response, but is otherwise the same as [CardService.update]. */
        @MustBeClosed
        fun update(accountId: String, params: CardUpdateParams): HttpResponseFor<CardUpdateResponse> =
            update(accountId, params, RequestOptions.none())

        /** @see update */
        @MustBeClosed
        fun update(
            accountId: String,
            params: CardUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<CardUpdateResponse> =
            update(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see update */
        @MustBeClosed
        fun update(params: CardUpdateParams): HttpResponseFor<CardUpdateResponse> =
            update(params, RequestOptions.none())

        /** @see update */
        @MustBeClosed
        fun update(
            params: CardUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<CardUpdateResponse>
    }
}

package com.lorlevik.api.services.blocking.simulate.accounts.verificationsessions

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.simulate.accounts.verificationsessions.amounts.AmountRetrieveParams
import com.lorlevik.api.models.simulate.accounts.verificationsessions.amounts.AmountRetrieveResponse
import java.util.function.Consumer

interface AmountService {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): AmountService

    /** Retrieves the amounts for the given `avfId`. */
    fun retrieve(avfId: String, params: AmountRetrieveParams): AmountRetrieveResponse =
        retrieve(avfId, params, RequestOptions.none())

    fun retrieve(
        avfId: String,
        params: AmountRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): AmountRetrieveResponse = retrieve(params.toBuilder().avfId(avfId).build(), requestOptions)

    fun retrieve(params: AmountRetrieveParams): AmountRetrieveResponse =
        retrieve(params, RequestOptions.none())

    fun retrieve(
        params: AmountRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): AmountRetrieveResponse

    /** A view of [AmountService] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** Returns a raw HTTP response, but is otherwise the same as [AmountService.retrieve]. */
        @MustBeClosed
        fun retrieve(
            avfId: String,
            params: AmountRetrieveParams,
        ): HttpResponseFor<AmountRetrieveResponse> = retrieve(avfId, params, RequestOptions.none())

        @MustBeClosed
        fun retrieve(
            avfId: String,
            params: AmountRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<AmountRetrieveResponse> =
            retrieve(params.toBuilder().avfId(avfId).build(), requestOptions)

        @MustBeClosed
        fun retrieve(params: AmountRetrieveParams): HttpResponseFor<AmountRetrieveResponse> =
            retrieve(params, RequestOptions.none())

        @MustBeClosed
        fun retrieve(
            params: AmountRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<AmountRetrieveResponse>
    }
}

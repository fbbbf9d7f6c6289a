package com.lorlevik.api.services.blocking.accounts.verificationsessions

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.verificationsessions.amounts.AmountRetrieveParams
import com.lorlevik.api.models.accounts.verificationsessions.amounts.AmountRetrieveResponse
import java.util.function.Consumer

/** The amounts of a verification session. */
interface AmountService {

    /** A view of this service that returns raw HTTP responses. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): AmountService

    /** Retrieve the amounts of a verification session. */
    fun retrieve(avfId: String, params: AmountRetrieveParams): AmountRetrieveResponse =
        retrieve(avfId, params, RequestOptions.none())

    fun retrieve(
        avfId: String,
        params: AmountRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): AmountRetrieveResponse =
        retrieve(params.toBuilder().avfId(avfId).build(), requestOptions)

    fun retrieve(params: AmountRetrieveParams): AmountRetrieveResponse =
        retrieve(params, RequestOptions.none())

    fun retrieve(
        params: AmountRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): AmountRetrieveResponse

    /** A view of [AmountService] that returns raw HTTP responses. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** Same as [AmountService.retrieve], but returns the raw HTTP response. */
        @MustBeClosed
        fun retrieve(
            avfId: String,
            params: AmountRetrieveParams,
        ): HttpResponseFor<AmountRetrieveResponse> =
            retrieve(avfId, params, RequestOptions.none())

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

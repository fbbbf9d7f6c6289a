package com.lorlevik.api.services.blocking

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.bins.BinListParams
import com.lorlevik.api.models.bins.BinListResponse
import java.util.function.Consumer

interface BinService {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): BinService

    /** Lists bins. */
    fun list(): BinListResponse = list(BinListParams.none())

    /** @see list */
    fun list(
        params: BinListParams = BinListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): BinListResponse

    /** @see list */
    fun list(params: BinListParams = BinListParams.none()): BinListResponse =
        list(params, RequestOptions.none())

    /** @see list */
    fun list(requestOptions: RequestOptions): BinListResponse =
        list(BinListParams.none(), requestOptions)

    /** A view of [BinService] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** Returns a raw HTTP response, but is otherwise the same as [BinService.list]. */
        @MustBeClosed
        fun list(): HttpResponseFor<BinListResponse> = list(BinListParams.none())

        /** @see list */
        @MustBeClosed
        fun list(
            params: BinListParams = BinListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<BinListResponse>

        /** @see list */
        @MustBeClosed
        fun list(params: BinListParams = BinListParams.none()): HttpResponseFor<BinListResponse> =
            list(params, RequestOptions.none())

        /** @see list */
        @MustBeClosed
        fun list(requestOptions: RequestOptions): HttpResponseFor<BinListResponse> =
            list(BinListParams.none(), requestOptions)
    }
}

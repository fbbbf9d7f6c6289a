package com.lorlevik.api.services.async

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.bins.BinListParams
import com.lorlevik.api.models.bins.BinListResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

interface BinServiceAsync {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): BinServiceAsync

    /** Lists bins. */
    fun list(): CompletableFuture<BinListResponse> = list(BinListParams.none())

    /** @see list */
    fun list(
        params: BinListParams = BinListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<BinListResponse>

    /** @see list */
    fun list(params: BinListParams = BinListParams.none()): CompletableFuture<BinListResponse> =
        list(params, RequestOptions.none())

    /** @see list */
    fun list(requestOptions: RequestOptions): CompletableFuture<BinListResponse> =
        list(BinListParams.none(), requestOptions)

    /** A view of [BinServiceAsync] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** Raw form of [BinServiceAsync.list]. */
        fun list(): CompletableFuture<HttpResponseFor<BinListResponse>> = list(BinListParams.none())

        /** @see list */
        fun list(
            params: BinListParams = BinListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<BinListResponse>>

        /** @see list */
        fun list(
            params: BinListParams = BinListParams.none(),
        ): CompletableFuture<HttpResponseFor<BinListResponse>> = list(params, RequestOptions.none())

        /** @see list */
        fun list(
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<BinListResponse>> =
            list(BinListParams.none(), requestOptions)
    }
}

package com.lorlevik.api.services.async.reports

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.reports.download.DownloadRetrieveParams
import com.lorlevik.api.models.reports.download.DownloadRetrieveResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Every retrieve overload here funnels into the abstract retrieve(params, requestOptions), so an
 * implementation only has to supply that method, withOptions and withRawResponse. An omitted
 * params or requestOptions falls back to DownloadRetrieveParams.none() or RequestOptions.none().
 * Overloads that take a reportId copy params through toBuilder() and set the report ID last, so
 * the explicit reportId replaces any report ID already set in params. If that merge order changes,
 * a caller passing both could request a different report than the one named. WithRawResponse
 * repeats the same overloads and the same funnelling, but its futures complete with
 * HttpResponseFor instead of the parsed body. Any overload added to one interface needs a matching
 * one in the other to keep the two views aligned.
 */
interface DownloadServiceAsync {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): DownloadServiceAsync

    /** Retrieves the download for the report with the given ID. */
    fun retrieve(reportId: String): CompletableFuture<DownloadRetrieveResponse> =
        retrieve(reportId, DownloadRetrieveParams.none())

    /** @see retrieve */
    fun retrieve(
        reportId: String,
        params: DownloadRetrieveParams = DownloadRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none()
    ): CompletableFuture<DownloadRetrieveResponse> =
        retrieve(params.toBuilder().reportId(reportId).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(
        reportId: String,
        params: DownloadRetrieveParams = DownloadRetrieveParams.none()
    ): CompletableFuture<DownloadRetrieveResponse> =
        retrieve(reportId, params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        params: DownloadRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none()
    ): CompletableFuture<DownloadRetrieveResponse>

    /** @see retrieve */
    fun retrieve(
        params: DownloadRetrieveParams
    ): CompletableFuture<DownloadRetrieveResponse> = retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        reportId: String,
        requestOptions: RequestOptions
    ): CompletableFuture<DownloadRetrieveResponse> =
        retrieve(reportId, DownloadRetrieveParams.none(), requestOptions)

    /**
     * A view of [DownloadServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [DownloadServiceAsync.retrieve].
         */
        fun retrieve(
            reportId: String
        ): CompletableFuture<HttpResponseFor<DownloadRetrieveResponse>> =
            retrieve(reportId, DownloadRetrieveParams.none())

        /** @see retrieve */
        fun retrieve(
            reportId: String,
            params: DownloadRetrieveParams = DownloadRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none()
        ): CompletableFuture<HttpResponseFor<DownloadRetrieveResponse>> =
            retrieve(params.toBuilder().reportId(reportId).build(), requestOptions)

        /** @see retrieve */
        fun retrieve(
            reportId: String,
            params: DownloadRetrieveParams = DownloadRetrieveParams.none()
        ): CompletableFuture<HttpResponseFor<DownloadRetrieveResponse>> =
            retrieve(reportId, params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            params: DownloadRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none()
        ): CompletableFuture<HttpResponseFor<DownloadRetrieveResponse>>

        /** @see retrieve */
        fun retrieve(
            params: DownloadRetrieveParams
        ): CompletableFuture<HttpResponseFor<DownloadRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            reportId: String,
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<DownloadRetrieveResponse>> =
            retrieve(reportId, DownloadRetrieveParams.none(), requestOptions)
    }
}

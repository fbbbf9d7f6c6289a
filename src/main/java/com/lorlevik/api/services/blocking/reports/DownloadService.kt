package com.lorlevik.api.services.blocking.reports

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.reports.download.DownloadRetrieveParams
import com.lorlevik.api.models.reports.download.DownloadRetrieveResponse
import java.util.function.Consumer

interface DownloadService {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): DownloadService

    /** Retrieves the download for the report with the given ID. */
    fun retrieve(reportId: String): DownloadRetrieveResponse =
        retrieve(reportId, DownloadRetrieveParams.none())

    fun retrieve(
        reportId: String,
        params: DownloadRetrieveParams = DownloadRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): DownloadRetrieveResponse =
        retrieve(params.toBuilder().reportId(reportId).build(), requestOptions)

    fun retrieve(
        reportId: String,
        params: DownloadRetrieveParams = DownloadRetrieveParams.none(),
    ): DownloadRetrieveResponse = retrieve(reportId, params, RequestOptions.none())

    fun retrieve(
        params: DownloadRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): DownloadRetrieveResponse

    fun retrieve(params: DownloadRetrieveParams): DownloadRetrieveResponse =
        retrieve(params, RequestOptions.none())

    fun retrieve(reportId: String, requestOptions: RequestOptions): DownloadRetrieveResponse =
        retrieve(reportId, DownloadRetrieveParams.none(), requestOptions)

    /** A view of [DownloadService] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** Returns a raw HTTP response, but is otherwise the same as [DownloadService.retrieve]. */
        @MustBeClosed
        fun retrieve(reportId: String): HttpResponseFor<DownloadRetrieveResponse> =
            retrieve(reportId, DownloadRetrieveParams.none())

        @MustBeClosed
        fun retrieve(
            reportId: String,
            params: DownloadRetrieveParams = DownloadRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<DownloadRetrieveResponse> =
            retrieve(params.toBuilder().reportId(reportId).build(), requestOptions)

        @MustBeClosed
        fun retrieve(
            reportId: String,
            params: DownloadRetrieveParams = DownloadRetrieveParams.none(),
        ): HttpResponseFor<DownloadRetrieveResponse> =
            retrieve(reportId, params, RequestOptions.none())

        @MustBeClosed
        fun retrieve(
            params: DownloadRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<DownloadRetrieveResponse>

        @MustBeClosed
        fun retrieve(params: DownloadRetrieveParams): HttpResponseFor<DownloadRetrieveResponse> =
            retrieve(params, RequestOptions.none())

        @MustBeClosed
        fun retrieve(
            reportId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<DownloadRetrieveResponse> =
            retrieve(reportId, DownloadRetrieveParams.none(), requestOptions)
    }
}

package com.lorlevik.api.services.blocking

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.reports.ReportCreateParams
import com.lorlevik.api.models.reports.ReportCreateResponse
import com.lorlevik.api.models.reports.ReportRetrieveParams
import com.lorlevik.api.models.reports.ReportRetrieveResponse
import com.lorlevik.api.services.blocking.reports.DownloadService
import java.util.function.Consumer

interface ReportService {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ReportService

    fun download(): DownloadService

    /** Creates a report. */
    fun create(params: ReportCreateParams): ReportCreateResponse =
        create(params, RequestOptions.none())

    fun create(
        params: ReportCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ReportCreateResponse

    fun create(
        body: JsonValue,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ReportCreateResponse =
        create(ReportCreateParams.builder().body(body).build(), requestOptions)

    fun create(body: JsonValue): ReportCreateResponse = create(body, RequestOptions.none())

    /** Retrieves a report. */
    fun retrieve(reportId: String): ReportRetrieveResponse =
        retrieve(reportId, ReportRetrieveParams.none())

    fun retrieve(
        reportId: String,
        params: ReportRetrieveParams = ReportRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ReportRetrieveResponse =
        retrieve(params.toBuilder().reportId(reportId).build(), requestOptions)

    fun retrieve(
        reportId: String,
        params: ReportRetrieveParams = ReportRetrieveParams.none(),
    ): ReportRetrieveResponse = retrieve(reportId, params, RequestOptions.none())

    fun retrieve(
        params: ReportRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ReportRetrieveResponse

    fun retrieve(params: ReportRetrieveParams): ReportRetrieveResponse =
        retrieve(params, RequestOptions.none())

    fun retrieve(reportId: String, requestOptions: RequestOptions): ReportRetrieveResponse =
        retrieve(reportId, ReportRetrieveParams.none(), requestOptions)

    /** A view of [ReportService] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        fun download(): DownloadService.WithRawResponse

        /** Returns a raw HTTP response, but is otherwise the same as [ReportService.create]. */
        @MustBeClosed
        fun create(params: ReportCreateParams): HttpResponseFor<ReportCreateResponse> =
            create(params, RequestOptions.none())

        @MustBeClosed
        fun create(
            params: ReportCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ReportCreateResponse>

        @MustBeClosed
        fun create(
            body: JsonValue,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ReportCreateResponse> =
            create(ReportCreateParams.builder().body(body).build(), requestOptions)

        @MustBeClosed
        fun create(body: JsonValue): HttpResponseFor<ReportCreateResponse> =
            create(body, RequestOptions.none())

        /** Returns a raw HTTP response, but is otherwise the same as [ReportService.retrieve]. */
        @MustBeClosed
        fun retrieve(reportId: String): HttpResponseFor<ReportRetrieveResponse> =
            retrieve(reportId, ReportRetrieveParams.none())

        @MustBeClosed
        fun retrieve(
            reportId: String,
            params: ReportRetrieveParams = ReportRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ReportRetrieveResponse> =
            retrieve(params.toBuilder().reportId(reportId).build(), requestOptions)

        @MustBeClosed
        fun retrieve(
            reportId: String,
            params: ReportRetrieveParams = ReportRetrieveParams.none(),
        ): HttpResponseFor<ReportRetrieveResponse> =
            retrieve(reportId, params, RequestOptions.none())

        @MustBeClosed
        fun retrieve(
            params: ReportRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ReportRetrieveResponse>

        @MustBeClosed
        fun retrieve(params: ReportRetrieveParams): HttpResponseFor<ReportRetrieveResponse> =
            retrieve(params, RequestOptions.none())

        @MustBeClosed
        fun retrieve(
            reportId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<ReportRetrieveResponse> =
            retrieve(reportId, ReportRetrieveParams.none(), requestOptions)
    }
}

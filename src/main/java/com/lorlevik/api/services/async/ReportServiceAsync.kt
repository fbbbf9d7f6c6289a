package com.lorlevik.api.services.async

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.reports.ReportCreateParams
import com.lorlevik.api.models.reports.ReportCreateResponse
import com.lorlevik.api.models.reports.ReportRetrieveParams
import com.lorlevik.api.models.reports.ReportRetrieveResponse
import com.lorlevik.api.services.async.reports.DownloadServiceAsync
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Every overload here funnels into the two abstract methods, create(params, requestOptions) and
 * retrieve(params, requestOptions), so an implementation only supplies those. The
 * retrieve(reportId, params, ...) overloads copy params through toBuilder and then set reportId,
 * so the reportId argument replaces any id already held in params.
 */
interface ReportServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ReportServiceAsync

    /**
     * Nested service, with its own raw view. The raw view of this service reaches that through
     * WithRawResponse.download rather than through this method.
     */
    fun download(): DownloadServiceAsync

    /** @see create */
    fun create(params: ReportCreateParams): CompletableFuture<ReportCreateResponse> =
        create(params, RequestOptions.none())

    /**
     * This is the one create an implementation must provide. Overrides may not redeclare the
     * default value; they inherit it. Kotlin default arguments are not visible to Java callers,
     * which is why explicit overloads passing RequestOptions.none() sit beside it. A Kotlin call
     * with params alone picks the overload without defaults, which forwards here with
     * RequestOptions.none(). The JsonValue overloads build a ReportCreateParams holding only that
     * body, so any other params state is left at builder defaults.
     */
    fun create(
        params: ReportCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ReportCreateResponse>

    /** @see create */
    fun create(
        body: JsonValue,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ReportCreateResponse> =
        create(ReportCreateParams.builder().body(body).build(), requestOptions)

    /** @see create */
    fun create(body: JsonValue): CompletableFuture<ReportCreateResponse> =
        create(body, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(reportId: String): CompletableFuture<ReportRetrieveResponse> =
        retrieve(reportId, ReportRetrieveParams.none())

    /** @see retrieve */
    fun retrieve(
        reportId: String,
        params: ReportRetrieveParams = ReportRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ReportRetrieveResponse> =
        retrieve(params.toBuilder().reportId(reportId).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(
        reportId: String,
        params: ReportRetrieveParams = ReportRetrieveParams.none(),
    ): CompletableFuture<ReportRetrieveResponse> =
        retrieve(reportId, params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        params: ReportRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ReportRetrieveResponse>

    /** @see retrieve */
    fun retrieve(params: ReportRetrieveParams): CompletableFuture<ReportRetrieveResponse> =
        retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        reportId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<ReportRetrieveResponse> =
        retrieve(reportId, ReportRetrieveParams.none(), requestOptions)

    /**
     * A view of [ReportServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        // Raw-response counterpart of ReportServiceAsync.download. Keep the two in step when
        // adding methods to the nested service.
        fun download(): DownloadServiceAsync.WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ReportServiceAsync.create].
         */
        fun create(
            params: ReportCreateParams
        ): CompletableFuture<HttpResponseFor<ReportCreateResponse>> =
            create(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ReportServiceAsync.create].
         */
        fun create(
            params: ReportCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ReportCreateResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ReportServiceAsync.create].
         */
        fun create(
            body: JsonValue,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ReportCreateResponse>> =
            create(ReportCreateParams.builder().body(body).build(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ReportServiceAsync.create].
         */
        fun create(
            body: JsonValue
        ): CompletableFuture<HttpResponseFor<ReportCreateResponse>> =
            create(body, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ReportServiceAsync.retrieve].
         */
        fun retrieve(
            reportId: String
        ): CompletableFuture<HttpResponseFor<ReportRetrieveResponse>> =
            retrieve(reportId, ReportRetrieveParams.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ReportServiceAsync.retrieve].
         */
        fun retrieve(
            reportId: String,
            params: ReportRetrieveParams = ReportRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ReportRetrieveResponse>> =
            retrieve(params.toBuilder().reportId(reportId).build(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ReportServiceAsync.retrieve].
         */
        fun retrieve(
            reportId: String,
            params: ReportRetrieveParams = ReportRetrieveParams.none(),
        ): CompletableFuture<HttpResponseFor<ReportRetrieveResponse>> =
            retrieve(reportId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ReportServiceAsync.retrieve].
         */
        fun retrieve(
            params: ReportRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ReportRetrieveResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ReportServiceAsync.retrieve].
         */
        fun retrieve(
            params: ReportRetrieveParams
        ): CompletableFuture<HttpResponseFor<ReportRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ReportServiceAsync.retrieve].
         */
        fun retrieve(
            reportId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<ReportRetrieveResponse>> =
            retrieve(reportId, ReportRetrieveParams.none(), requestOptions)
    }
}

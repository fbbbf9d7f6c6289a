package com.lorlevik.api.services.blocking

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.checkRequired
import com.lorlevik.api.core.handlers.errorBodyHandler
import com.lorlevik.api.core.handlers.errorHandler
import com.lorlevik.api.core.handlers.jsonHandler
import com.lorlevik.api.core.http.HttpMethod
import com.lorlevik.api.core.http.HttpRequest
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.core.http.HttpResponse.Handler
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.core.http.json
import com.lorlevik.api.core.http.parseable
import com.lorlevik.api.core.prepare
import com.lorlevik.api.models.reports.ReportCreateParams
import com.lorlevik.api.models.reports.ReportCreateResponse
import com.lorlevik.api.models.reports.ReportRetrieveParams
import com.lorlevik.api.models.reports.ReportRetrieveResponse
import com.lorlevik.api.services.blocking.reports.DownloadService
import com.lorlevik.api.services.blocking.reports.DownloadServiceImpl
import java.util.function.Consumer
import kotlin.jvm.optionals.getOrNull

class ReportServiceImpl internal constructor(private val clientOptions: ClientOptions) :
    ReportService {

    private val withRawResponse: ReportService.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    /**
     * Sub-service built on first use from this instance's options.
     */
    private val download: DownloadService by lazy { DownloadServiceImpl(clientOptions) }

    override fun withRawResponse(): ReportService.WithRawResponse = withRawResponse

    /**
     * Copies the options before applying the modifier. This service and its download sub-service
     * are unchanged.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): ReportService =
        ReportServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun download(): DownloadService = download

    override fun create(
        params: ReportCreateParams,
        requestOptions: RequestOptions,
    ): ReportCreateResponse =
        withRawResponse().create(params, requestOptions).parse()

    override fun retrieve(
        params: ReportRetrieveParams,
        requestOptions: RequestOptions,
    ): ReportRetrieveResponse =
        withRawResponse().retrieve(params, requestOptions).parse()

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        ReportService.WithRawResponse {

        private val errorHandler: Handler<HttpResponse> =
            errorHandler(errorBodyHandler(clientOptions.jsonMapper()))

        // Raw download view, built once from this raw view's options.
        private val download: DownloadService.WithRawResponse by lazy {
            DownloadServiceImpl.WithRawResponseImpl(clientOptions)
        }

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): ReportService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        override fun download(): DownloadService.WithRawResponse = download

        private val createHandler: Handler<ReportCreateResponse> =
            jsonHandler<ReportCreateResponse>(clientOptions.jsonMapper())

        override fun create(
            params: ReportCreateParams,
            requestOptions: RequestOptions,
        ): HttpResponseFor<ReportCreateResponse> {
            // POST whose JSON body is serialized by the client's mapper, the same mapper that
            // decodes the response.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.POST)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("reports")
                    .body(json(clientOptions.jsonMapper(), params._body()))
                    .build()
                    .prepare(clientOptions, params)
            // Combines per-call options with client-derived ones. The responseValidation!! below
            // depends on the result being set.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            val response = clientOptions.httpClient().execute(request, requestOptions)
            // errorHandler sees the response first. The lambda decodes under use, so the response
            // is closed even on failure, and then validates if asked.
            return errorHandler.handle(response).parseable {
                response
                    .use { createHandler.handle(it) }
                    .apply {
                        if (requestOptions.responseValidation!!) {
                            validate()
                        }
                    }
            }
        }

        private val retrieveHandler: Handler<ReportRetrieveResponse> =
            jsonHandler<ReportRetrieveResponse>(clientOptions.jsonMapper())

        override fun retrieve(
            params: ReportRetrieveParams,
            requestOptions: RequestOptions,
        ): HttpResponseFor<ReportRetrieveResponse> {
            // A missing reportId fails here, before the request is built or sent.
            checkRequired("reportId", params.reportId().getOrNull())
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.GET)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("reports", params._pathParam(0))
                    .build()
                    .prepare(clientOptions, params)
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            val response = clientOptions.httpClient().execute(request, requestOptions)
            // Same sequence as create: error handling, decode under use, then optional validation.
            return errorHandler.handle(response).parseable {
                response
                    .use { retrieveHandler.handle(it) }
                    .apply {
                        if (requestOptions.responseValidation!!) {
                            validate()
                        }
                    }
            }
        }
    }
}

/*
 * Sends a blocking GET for a report's download and decodes the JSON reply into
 * DownloadRetrieveResponse. The outer class only parses: it hands each call to its raw-response
 * view, which builds and sends the request, runs the reply through an error handler and returns a
 * wrapper whose parse step decodes the body. Both classes hold one ClientOptions, and withOptions
 * returns a new instance instead of changing this one.
 */
package com.lorlevik.api.services.blocking.reports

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
import com.lorlevik.api.core.http.parseable
import com.lorlevik.api.core.prepare
import com.lorlevik.api.models.reports.download.DownloadRetrieveParams
import com.lorlevik.api.models.reports.download.DownloadRetrieveResponse
import java.util.function.Consumer
import kotlin.jvm.optionals.getOrNull

class DownloadServiceImpl internal constructor(private val clientOptions: ClientOptions) :
    DownloadService {

    /**
     * Built on first use and then reused, so every retrieve on this instance goes through one raw
     * view and its handlers.
     */
    private val withRawResponse: DownloadService.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    override fun withRawResponse(): DownloadService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): DownloadService =
        DownloadServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    /**
     * parse turns the raw wrapper into the model by running the JSON handler and the optional
     * validation held in the raw view.
     */
    override fun retrieve(
        params: DownloadRetrieveParams,
        requestOptions: RequestOptions,
    ): DownloadRetrieveResponse =
        withRawResponse().retrieve(params, requestOptions).parse()

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        DownloadService.WithRawResponse {

        private val errorHandler: Handler<HttpResponse> =
            errorHandler(errorBodyHandler(clientOptions.jsonMapper()))

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): DownloadService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        private val retrieveHandler: Handler<DownloadRetrieveResponse> =
            jsonHandler<DownloadRetrieveResponse>(clientOptions.jsonMapper())

        override fun retrieve(
            params: DownloadRetrieveParams,
            requestOptions: RequestOptions,
        ): HttpResponseFor<DownloadRetrieveResponse> {
            // Checked before the request is built because the path needs the first path parameter;
            // with "r1" there, the segments give GET reports/r1/download under the base URL.
            checkRequired("reportId", params.reportId().getOrNull())
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.GET)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("reports", params._pathParam(0), "download")
                    .build()
                    .prepare(clientOptions, params)
            // This shadows the parameter, so both the HTTP call and the validation check below use
            // the merged options, with defaults taken from the client options.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            val response = clientOptions.httpClient().execute(request, requestOptions)
            return errorHandler.handle(response).parseable {
                // use closes the response once the JSON handler has read it, even if decoding
                // throws.
                response
                    .use { retrieveHandler.handle(it) }
                    .apply {
                        // The non-null assertion expects applyDefaults to have set
                        // responseValidation; when it is true, the decoded model is validated
                        // before it is returned.
                        if (requestOptions.responseValidation!!) {
                            validate()
                        }
                    }
            }
        }
    }
}

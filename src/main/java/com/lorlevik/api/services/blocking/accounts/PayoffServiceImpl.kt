/*
 * Blocking client for the account payoff endpoints: create, retrieve and list. Each public method
 * hands its call to the matching raw-response method and calls parse() on the result. The raw
 * methods build an HTTP request from the params' path values and any body, prepare it with the
 * client options, and merge per-call options over the client defaults. They then execute it
 * through the client's HTTP client, pass the response through a shared error handler, and attach a
 * step that decodes the JSON and can validate it. Both layers read only their clientOptions field,
 * and withOptions returns a new instance rather than changing this one.
 */
package com.lorlevik.api.services.blocking.accounts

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
import com.lorlevik.api.models.accounts.payoffs.PayoffCreateParams
import com.lorlevik.api.models.accounts.payoffs.PayoffCreateResponse
import com.lorlevik.api.models.accounts.payoffs.PayoffListParams
import com.lorlevik.api.models.accounts.payoffs.PayoffListResponse
import com.lorlevik.api.models.accounts.payoffs.PayoffRetrieveParams
import com.lorlevik.api.models.accounts.payoffs.PayoffRetrieveResponse
import kotlin.jvm.optionals.getOrNull
import java.util.function.Consumer

/**
 * Typed facade: results come back as decoded response models, not raw HTTP responses.
 */
class PayoffServiceImpl internal constructor(private val clientOptions: ClientOptions) :
    PayoffService {

    /**
     * Built on first use and then reused, so every typed call shares one raw-response instance and
     * its handlers.
     */
    private val withRawResponse: PayoffService.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    override fun withRawResponse(): PayoffService.WithRawResponse = withRawResponse

    /**
     * Copies the current options into a builder, lets the caller modify that builder, and wraps
     * the result in a new service; this instance keeps its own options.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): PayoffService =
        PayoffServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    /**
     * The raw call sends the request, and parse() then yields the decoded model.
     */
    override fun create(
        params: PayoffCreateParams,
        requestOptions: RequestOptions,
    ): PayoffCreateResponse =
        // post /accounts/{accountId}/payoffs
        withRawResponse().create(params, requestOptions).parse()

    override fun retrieve(
        params: PayoffRetrieveParams,
        requestOptions: RequestOptions,
    ): PayoffRetrieveResponse =
        // get /accounts/{accountId}/payoffs/{pyfId}
        withRawResponse().retrieve(params, requestOptions).parse()

    override fun list(
        params: PayoffListParams,
        requestOptions: RequestOptions,
    ): PayoffListResponse =
        // get /accounts/{accountId}/payoffs
        withRawResponse().list(params, requestOptions).parse()

    /**
     * Raw layer that returns HttpResponseFor values, so callers can reach the HTTP response as
     * well as the parsed model.
     */
    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        PayoffService.WithRawResponse {

        // Built once per instance from the JSON mapper and used by all three endpoints before any
        // body is decoded.
        private val errorHandler: Handler<HttpResponse> =
            errorHandler(errorBodyHandler(clientOptions.jsonMapper()))

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): PayoffService.WithRawResponse =
            PayoffServiceImpl.WithRawResponseImpl(
                clientOptions.toBuilder().apply(modifier::accept).build()
            )

        // JSON decoder for the create response, created once at construction rather than per call.
        private val createHandler: Handler<PayoffCreateResponse> =
            jsonHandler<PayoffCreateResponse>(clientOptions.jsonMapper())

        override fun create(
            params: PayoffCreateParams,
            requestOptions: RequestOptions,
        ): HttpResponseFor<PayoffCreateResponse> {
            // Runs before any request is built, so the accountId check happens before anything is
            // sent.
            checkRequired("accountId", params.accountId().getOrNull())
            // Path is accounts/<path param 0>/payoffs; a JSON body is attached only when
            // params._body() holds a value.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.POST)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments(
                        "accounts",
                        params._pathParam(0),
                        "payoffs",
                    )
                    .apply { params._body().ifPresent { body(json(clientOptions.jsonMapper(), it)) } }
                    .build()
                    .prepare(clientOptions, params)
            // Shadows the argument with per-call options merged over defaults taken from
            // clientOptions; the responseValidation!! check below relies on this merged value.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            // The error handler sees the response first; the block passed to parseable decodes the
            // body.
            return clientOptions.httpClient().execute(request, requestOptions).let { response ->
                errorHandler.handle(response).parseable {
                    // use closes the response once the JSON handler has read it; validate() then
                    // runs only when responseValidation is true.
                    response
                        .use { createHandler.handle(it) }
                        .apply {
                            if (requestOptions.responseValidation!!) {
                                validate()
                            }
                        }
                }
            }
        }

        // Decoder for single-payoff lookups, reused across retrieve calls.
        private val retrieveHandler: Handler<PayoffRetrieveResponse> =
            jsonHandler<PayoffRetrieveResponse>(clientOptions.jsonMapper())

        override fun retrieve(
            params: PayoffRetrieveParams,
            requestOptions: RequestOptions,
        ): HttpResponseFor<PayoffRetrieveResponse> {
            // Only pyfId is checked here, although the path also uses path param 0.
            checkRequired("pyfId", params.pyfId().getOrNull())
            // Path is accounts/<path param 0>/payoffs/<path param 1>, and no body is sent for this
            // GET.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.GET)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments(
                        "accounts",
                        params._pathParam(0),
                        "payoffs",
                        params._pathParam(1),
                    )
                    .build()
                    .prepare(clientOptions, params)
            // Same merge as in create, needed for the responseValidation!! check below.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            return clientOptions.httpClient().execute(request, requestOptions).let { response ->
                errorHandler.handle(response).parseable {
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

        // Decoder for the list response, created once at construction.
        private val listHandler: Handler<PayoffListResponse> =
            jsonHandler<PayoffListResponse>(clientOptions.jsonMapper())

        override fun list(
            params: PayoffListParams,
            requestOptions: RequestOptions,
        ): HttpResponseFor<PayoffListResponse> {
            // Same accountId check as in create, before any request is built.
            checkRequired("accountId", params.accountId().getOrNull())
            // Same path as create, but a GET with no body.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.GET)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments(
                        "accounts",
                        params._pathParam(0),
                        "payoffs",
                    )
                    .build()
                    .prepare(clientOptions, params)
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            // Same flow as the other two methods: error check, then a decode step that closes the
            // response.
            return clientOptions.httpClient().execute(request, requestOptions).let { response ->
                errorHandler.handle(response).parseable {
                    response
                        .use { listHandler.handle(it) }
                        .apply {
                            // Validation is skipped when the merged options set responseValidation
                            // to false.
                            if (requestOptions.responseValidation!!) {
                                validate()
                            }
                        }
                }
            }
        }
    }
}

/*
 * Asynchronous client for the account payoff endpoints: create sends a POST to
 * accounts/{id}/payoffs, and retrieve and list send GETs. Each public method hands the exchange to
 * a lazily built WithRawResponseImpl and maps the completed wrapper to a typed model. That
 * raw-response object builds the HttpRequest, prepares it against the client options, runs it on
 * the client's HTTP client and passes the response through a shared error handler. It then returns
 * a parseable HttpResponseFor. Both classes hold their ClientOptions in a val, so withOptions
 * yields a new instance instead of altering this one.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.checkRequired
import com.lorlevik.api.core.handlers.errorBodyHandler
import com.lorlevik.api.core.handlers.errorHandler
import com.lorlevik.api.core.http.HttpMethod
import com.lorlevik.api.core.http.HttpRequest
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.core.http.HttpResponse.Handler
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.core.http.json
import com.lorlevik.api.core.http.parseable
import com.lorlevik.api.core.prepareAsync
import com.lorlevik.api.models.accounts.payoffs.PayoffCreateParams
import com.lorlevik.api.models.accounts.payoffs.PayoffCreateResponse
import com.lorlevik.api.models.accounts.payoffs.PayoffListParams
import com.lorlevik.api.models.accounts.payoffs.PayoffListResponse
import com.lorlevik.api.models.accounts.payoffs.PayoffRetrieveParams
import com.lorlevik.api.models.accounts.payoffs.PayoffRetrieveResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer
import kotlin.jvm.optionals.getOrNull

/**
 * Facade whose methods return only the parsed model. Callers who need the HttpResponseFor wrapper
 * go through withRawResponse().
 */
class PayoffServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) :
    PayoffServiceAsync {

    /**
     * Built on first access and reused for every later call on this instance. Its handlers are
     * therefore created once and share this instance's clientOptions.
     */
    private val withRawResponse: PayoffServiceAsync.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    override fun withRawResponse(): PayoffServiceAsync.WithRawResponse = withRawResponse

    /**
     * Seeds a builder with the current options, lets modifier edit it and wraps the result in a
     * new service. This instance and its cached raw-response object keep their own options.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): PayoffServiceAsync =
        PayoffServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    /**
     * The raw future's HttpResponseFor is mapped with ParsePayoffCreateResponse. If the raw future
     * fails, thenApply skips the mapping and the returned future completes exceptionally with the
     * same cause.
     */
    override fun create(
        params: PayoffCreateParams,
        requestOptions: RequestOptions,
    ): CompletableFuture<PayoffCreateResponse> =
        // post /accounts/{accountId}/payoffs
        withRawResponse().create(params, requestOptions)
            .thenApply(ParsePayoffCreateResponse)

    /**
     * Same delegation pattern as create, here mapped with ParsePayoffRetrieveResponse.
     */
    override fun retrieve(
        params: PayoffRetrieveParams,
        requestOptions: RequestOptions,
    ): CompletableFuture<PayoffRetrieveResponse> =
        // get /accounts/{accountId}/payoffs/{pyfId}
        withRawResponse().retrieve(params, requestOptions)
            .thenApply(ParsePayoffRetrieveResponse)

    /**
     * Same delegation pattern as create, here mapped with ParsePayoffListResponse.
     */
    override fun list(
        params: PayoffListParams,
        requestOptions: RequestOptions,
    ): CompletableFuture<PayoffListResponse> =
        // get /accounts/{accountId}/payoffs
        withRawResponse().list(params, requestOptions)
            .thenApply(ParsePayoffListResponse)

    /**
     * Runs each request and returns the response wrapped for parsing. Every handler it owns is
     * built at construction from the same JSON mapper.
     */
    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        PayoffServiceAsync.WithRawResponse {

        // Every response passes through this handler before any typed body handling. Error
        // payloads are read with errorBodyHandler over the client's JSON mapper.
        private val errorHandler: Handler<HttpResponse> =
            errorHandler(errorBodyHandler(clientOptions.jsonMapper()))

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): PayoffServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        // Built once per raw-response instance and reused by every create call.
        private val createHandler: Handler<PayoffCreateResponse> =
            PayoffCreateResponseHandler(clientOptions.jsonMapper())

        override fun create(
            params: PayoffCreateParams,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<PayoffCreateResponse>> {
            // accountId becomes path segment 0, so it is checked before the request is assembled.
            checkRequired("accountId", params.accountId().getOrNull())
            // For accountId acc_1 the segments give accounts/acc_1/payoffs under the base URL. A
            // JSON body is attached only when params._body() is present; otherwise the POST
            // carries none.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.POST)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("accounts", params._pathParam(0), "payoffs")
                    .apply { params._body().ifPresent { body(json(clientOptions.jsonMapper(), it)) } }
                    .build()
                    .prepareAsync(clientOptions, params)
            // Shadows the parameter with the caller's options merged with
            // RequestOptions.from(clientOptions). The merged value drives execution and the
            // responseValidation check below, whose !! relies on this merge supplying the flag.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            // Execution waits for the asynchronous preparation to finish. thenComposeAsync then
            // starts the HTTP call on CompletableFuture's default async executor rather than on
            // the completing thread.
            return request
                .thenComposeAsync { clientOptions.httpClient().executeAsync(it, requestOptions) }
                .thenApply { response ->
                    errorHandler.handle(response).parseable {
                        // use closes the response even when the handler throws. Validation then
                        // runs on the already-parsed object, and only when the merged options
                        // enable it.
                        response
                            .use { createHandler.handle(it) }
                            .apply { if (requestOptions.responseValidation!!) validate() }
                    }
                }
        }

        // Internal rather than private. The retrieve path passes this raw-response object itself
        // to PayoffRetrieveResponseReader.
        internal val retrieveHandler: Handler<PayoffRetrieveResponse> =
            PayoffRetrieveResponseHandler(clientOptions.jsonMapper())

        override fun retrieve(
            params: PayoffRetrieveParams,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<PayoffRetrieveResponse>> {
            // accountId and pyfId fill path segments 0 and 1 and are checked in that order.
            checkRequired("accountId", params.accountId().getOrNull())
            checkRequired("pyfId", params.pyfId().getOrNull())
            // With accountId acc_1 and pyfId pyf_9 the path is accounts/acc_1/payoffs/pyf_9. A GET
            // with no body.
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
                    .prepareAsync(clientOptions, params)
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            // Unlike create, body handling is given to a PayoffRetrieveResponseReader that
            // receives the response, this object and the merged options, instead of an inline
            // use-and-validate block.
            return request
                .thenComposeAsync { clientOptions.httpClient().executeAsync(it, requestOptions) }
                .thenApply { response ->
                    errorHandler.handle(response).parseable(
                        PayoffRetrieveResponseReader(response, this, requestOptions)
                    )
                }
        }

        // Internal like retrieveHandler. The list path also passes this object to its reader.
        internal val listHandler: Handler<PayoffListResponse> =
            PayoffListResponseHandler(clientOptions.jsonMapper())

        override fun list(
            params: PayoffListParams,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<PayoffListResponse>> {
            // accountId is the only path parameter of the list endpoint.
            checkRequired("accountId", params.accountId().getOrNull())
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.GET)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("accounts", params._pathParam(0), "payoffs")
                    .build()
                    .prepareAsync(clientOptions, params)
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            // Mirrors retrieve: the error handler runs first, then PayoffListResponseReader is
            // given the response, this object and the merged options.
            return request
                .thenComposeAsync { clientOptions.httpClient().executeAsync(it, requestOptions) }
                .thenApply { response ->
                    errorHandler.handle(response).parseable(
                        PayoffListResponseReader(response, this, requestOptions)
                    )
                }
        }
    }
}

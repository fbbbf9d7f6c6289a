/*
 * Asynchronous client for the per-account sensitive endpoints: create sends a POST and retrieve
 * and list send GETs under accounts/{id}/sensitive. Public calls go through a lazily built
 * WithRawResponseImpl and map the resulting HttpResponseFor with dedicated Parse objects. The raw
 * side builds and prepares each request, executes it and runs the shared error handler. Create and
 * list then decode inline with their handlers, while retrieve gives the response to a
 * SensitiveRetrieveResponseReader. All state is a ClientOptions held in a val, and withOptions
 * produces a new instance.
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
import com.lorlevik.api.models.accounts.sensitive.SensitiveCreateParams
import com.lorlevik.api.models.accounts.sensitive.SensitiveCreateResponse
import com.lorlevik.api.models.accounts.sensitive.SensitiveListParams
import com.lorlevik.api.models.accounts.sensitive.SensitiveListResponse
import com.lorlevik.api.models.accounts.sensitive.SensitiveRetrieveParams
import com.lorlevik.api.models.accounts.sensitive.SensitiveRetrieveResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer
import kotlin.jvm.optionals.getOrNull

/**
 * Facade that returns typed sensitive-data models. The HttpResponseFor layer is reached through
 * withRawResponse().
 */
class SensitiveServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) :
    SensitiveServiceAsync {

    /**
     * Built once on first access and reused, so every call on this service shares one set of
     * handlers.
     */
    private val withRawResponse: SensitiveServiceAsync.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    override fun withRawResponse(): SensitiveServiceAsync.WithRawResponse = withRawResponse

    /**
     * Seeds a builder from the current options, applies modifier and wraps the result in a new
     * service. The current instance keeps its own options.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): SensitiveServiceAsync =
        SensitiveServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    /**
     * Maps the raw create future with ParseSensitiveCreateResponse. Exceptions from the raw future
     * skip the mapping and fail the returned future.
     */
    override fun create(
        params: SensitiveCreateParams,
        requestOptions: RequestOptions,
    ): CompletableFuture<SensitiveCreateResponse> =
        // post /accounts/{account_id}/sensitive
        withRawResponse().create(params, requestOptions).thenApply(ParseSensitiveCreateResponse)

    /**
     * Same delegation as create, mapped with ParseSensitiveRetrieveResponse.
     */
    override fun retrieve(
        params: SensitiveRetrieveParams,
        requestOptions: RequestOptions,
    ): CompletableFuture<SensitiveRetrieveResponse> =
        // get /accounts/{account_id}/sensitive/{astv_id}
        withRawResponse().retrieve(params, requestOptions).thenApply(ParseSensitiveRetrieveResponse)

    /**
     * Same delegation as create, mapped with ParseSensitiveListResponse.
     */
    override fun list(
        params: SensitiveListParams,
        requestOptions: RequestOptions,
    ): CompletableFuture<SensitiveListResponse> =
        // get /accounts/{account_id}/sensitive
        withRawResponse().list(params, requestOptions).thenApply(ParseSensitiveListResponse)

    /**
     * Executes sensitive requests and returns parseable wrappers. Its handlers are fixed at
     * construction from this instance's JSON mapper.
     */
    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        SensitiveServiceAsync.WithRawResponse {

        // Runs on every response before any typed decoding. Error payloads are read with
        // errorBodyHandler over the client's JSON mapper.
        private val errorHandler: Handler<HttpResponse> =
            errorHandler(errorBodyHandler(clientOptions.jsonMapper()))

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): SensitiveServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        // Handler used for create bodies, built once and reused across calls.
        private val createHandler: Handler<SensitiveCreateResponse> =
            SensitiveCreateResponseHandler(clientOptions.jsonMapper())

        override fun create(
            params: SensitiveCreateParams,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<SensitiveCreateResponse>> {
            // accountId is checked because it becomes path segment 0.
            checkRequired("accountId", params.accountId().getOrNull())
            // Unlike payoff create, the body from params._body() is always serialized as JSON. For
            // accountId acc_1 the POST goes to accounts/acc_1/sensitive.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.POST)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("accounts", params._pathParam(0), "sensitive")
                    .body(json(clientOptions.jsonMapper(), params._body()))
                    .build()
                    .prepareAsync(clientOptions, params)
            // Shadows the argument with the caller's options merged with
            // RequestOptions.from(clientOptions). The merged value is used for execution and the
            // validation flag.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            // thenComposeAsync starts the HTTP call only after preparation completes, on
            // CompletableFuture's default async executor.
            return request
                .thenComposeAsync { clientOptions.httpClient().executeAsync(it, requestOptions) }
                .thenApply { response ->
                    errorHandler.handle(response).parseable {
                        // use closes the response whether or not createHandler succeeds in
                        // decoding it.
                        response
                            .use { createHandler.handle(it) }
                            .apply {
                                // The !! expects the merged options to carry responseValidation.
                                // When true, validate() runs on the decoded object after the
                                // response is closed.
                                if (requestOptions.responseValidation!!) {
                                    validate()
                                }
                            }
                    }
                }
        }

        // Internal rather than private. The retrieve path passes this raw-response object to
        // SensitiveRetrieveResponseReader.
        internal val retrieveHandler: Handler<SensitiveRetrieveResponse> =
            SensitiveRetrieveResponseHandler(clientOptions.jsonMapper())

        override fun retrieve(
            params: SensitiveRetrieveParams,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<SensitiveRetrieveResponse>> {
            // accountId and astvId fill path segments 0 and 1 and are checked in that order.
            checkRequired("accountId", params.accountId().getOrNull())
            checkRequired("astvId", params.astvId().getOrNull())
            // With accountId acc_1 and astvId astv_3 the GET goes to
            // accounts/acc_1/sensitive/astv_3, without a body.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.GET)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments(
                        "accounts",
                        params._pathParam(0),
                        "sensitive",
                        params._pathParam(1),
                    )
                    .build()
                    .prepareAsync(clientOptions, params)
            // Merged options, used both for execution and handed to the reader below.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            // After the error handler runs, body handling goes to a reader given the response,
            // this object and the merged options, rather than to an inline use block.
            return request
                .thenComposeAsync { clientOptions.httpClient().executeAsync(it, requestOptions) }
                .thenApply { response ->
                    errorHandler
                        .handle(response)
                        .parseable(SensitiveRetrieveResponseReader(response, this, requestOptions))
                }
        }

        // Private, unlike retrieveHandler, because list decodes inline below.
        private val listHandler: Handler<SensitiveListResponse> =
            SensitiveListResponseHandler(clientOptions.jsonMapper())

        override fun list(
            params: SensitiveListParams,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<SensitiveListResponse>> {
            // accountId is the only path parameter of the list endpoint.
            checkRequired("accountId", params.accountId().getOrNull())
            // For accountId acc_1 the path is accounts/acc_1/sensitive. A bodyless GET.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.GET)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("accounts", params._pathParam(0), "sensitive")
                    .build()
                    .prepareAsync(clientOptions, params)
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            // Same asynchronous pipeline as create, without a request body.
            return request
                .thenComposeAsync { clientOptions.httpClient().executeAsync(it, requestOptions) }
                .thenApply { response ->
                    errorHandler.handle(response).parseable {
                        // Decoding happens inside use so the response is closed afterwards.
                        // validate() follows only when the merged options ask for it.
                        response
                            .use { listHandler.handle(it) }
                            .apply {
                                if (requestOptions.responseValidation!!) {
                                    validate()
                                }
                            }
                    }
                }
        }
    }
}

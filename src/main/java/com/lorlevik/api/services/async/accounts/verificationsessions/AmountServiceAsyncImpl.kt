/*
 * Fetches a verification session's amounts asynchronously. The parsed retrieve goes through a
 * lazily built raw-response view, which checks avfId, builds a GET request from the base URL and
 * two path parameters, and sends it through the client's HTTP client. The response then passes
 * through the error handler before being decoded as JSON. Each withOptions call copies the client
 * options into a new instance and leaves the current one unchanged. Response validation runs only
 * when the merged request options turn it on.
 */
package com.lorlevik.api.services.async.accounts.verificationsessions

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
import com.lorlevik.api.core.prepareAsync
import com.lorlevik.api.models.accounts.verificationsessions.amounts.AmountRetrieveParams
import com.lorlevik.api.models.accounts.verificationsessions.amounts.AmountRetrieveResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer
import kotlin.jvm.optionals.getOrNull

class AmountServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) :
    AmountServiceAsync {

    /**
     * Built on first use and then shared by every parsed call, so its handlers are created once
     * per instance.
     */
    private val withRawResponse: AmountServiceAsync.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    override fun withRawResponse(): AmountServiceAsync.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): AmountServiceAsync {
        val builder = clientOptions.toBuilder()
        modifier.accept(builder)
        return AmountServiceAsyncImpl(builder.build())
    }

    /**
     * Takes the raw response future and parses it in thenApply, so any exception thrown while
     * handling or parsing completes the returned future exceptionally.
     */
    override fun retrieve(
        params: AmountRetrieveParams,
        requestOptions: RequestOptions,
    ): CompletableFuture<AmountRetrieveResponse> =
        // get /accounts/{account_id}/verification_sessions/{avf_id}/amounts
        withRawResponse().retrieve(params, requestOptions).thenApply { it.parse() }

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        AmountServiceAsync.WithRawResponse {

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): AmountServiceAsync.WithRawResponse {
            val builder = clientOptions.toBuilder()
            modifier.accept(builder)
            return WithRawResponseImpl(builder.build())
        }

        /**
         * Built from this instance's options when the instance is created; a copy made by
         * withOptions builds its own handlers.
         */
        private val errorHandler: Handler<HttpResponse> =
            errorHandler(errorBodyHandler(clientOptions.jsonMapper()))

        private val retrieveHandler: Handler<AmountRetrieveResponse> =
            jsonHandler<AmountRetrieveResponse>(clientOptions.jsonMapper())

        override fun retrieve(
            params: AmountRetrieveParams,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<AmountRetrieveResponse>> {
            // Fails before any request is built when avfId is absent; the other path parameter is
            // not checked here.
            checkRequired("avfId", params.avfId().getOrNull())
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.GET)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments(
                        "accounts",
                        params._pathParam(0),
                        "verification_sessions",
                        params._pathParam(1),
                        "amounts",
                    )
                    .build()
                    .prepareAsync(clientOptions, params)
            // Per-call options are merged with defaults taken from the client options; the !!
            // below assumes this merge leaves responseValidation non-null.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            // The prepared request is itself a future, so sending is chained with thenComposeAsync
            // rather than run directly.
            return request.thenComposeAsync { request ->
                clientOptions.httpClient().executeAsync(request, requestOptions)
            }
                .thenApply { response ->
                    errorHandler.handle(response).parseable {
                        // use closes the response once the JSON handler has read it, even if
                        // decoding throws.
                        response
                            .use { retrieveHandler.handle(it) }
                            .also {
                                if (requestOptions.responseValidation!!) {
                                    it.validate()
                                }
                            }
                    }
                }
        }
    }
}

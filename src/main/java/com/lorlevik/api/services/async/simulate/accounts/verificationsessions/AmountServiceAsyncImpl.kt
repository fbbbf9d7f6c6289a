/*
 * Exposes the asynchronous simulate endpoint that retrieves amounts for an account's verification
 * session. The public service's retrieve delegates to the raw-response variant and parses the body
 * once the future completes. The raw variant builds a GET request, prepares it, runs it on the
 * client's HTTP client, checks the response for errors, and returns it wrapped so parsing happens
 * later.
 */
package com.lorlevik.api.services.async.simulate.accounts.verificationsessions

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
import com.lorlevik.api.models.simulate.accounts.verificationsessions.amounts.AmountRetrieveParams
import com.lorlevik.api.models.simulate.accounts.verificationsessions.amounts.AmountRetrieveResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer
import kotlin.jvm.optionals.getOrNull

class AmountServiceAsyncImpl
internal constructor(private val clientOptions: ClientOptions) : AmountServiceAsync {

    // Built on first use and then shared by every call to withRawResponse on this instance.
    private val withRawResponse: AmountServiceAsync.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    override fun withRawResponse(): AmountServiceAsync.WithRawResponse = withRawResponse

    // Returns a new service whose options come from a builder seeded with this instance's options,
    // with the modifier applied; this instance keeps its own.
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): AmountServiceAsync =
        AmountServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun retrieve(
        params: AmountRetrieveParams,
        requestOptions: RequestOptions,
    ): CompletableFuture<AmountRetrieveResponse> =
        // get /simulate/accounts/{account_id}/verification_sessions/{avf_id}/amounts
        withRawResponse().retrieve(params, requestOptions).thenApply { it.parse() }

    class WithRawResponseImpl
    internal constructor(private val clientOptions: ClientOptions) :
        AmountServiceAsync.WithRawResponse {

        // Turns error responses into exceptions, reading their bodies with the client's JSON
        // mapper.
        private val errorHandler: Handler<HttpResponse> =
            errorHandler(errorBodyHandler(clientOptions.jsonMapper()))

        private val retrieveHandler: Handler<AmountRetrieveResponse> =
            jsonHandler<AmountRetrieveResponse>(clientOptions.jsonMapper())

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): AmountServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        override fun retrieve(
            params: AmountRetrieveParams,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<AmountRetrieveResponse>> {
            // Only avfId is checked before the request is built; a missing value throws here,
            // before any request is sent.
            checkRequired("avfId", params.avfId().getOrNull())
            // Path parameter 0 fills the account_id position and parameter 1 fills the avf_id
            // position, matching the route comment above.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.GET)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments(
                        "simulate",
                        "accounts",
                        params._pathParam(0),
                        "verification_sessions",
                        params._pathParam(1),
                        "amounts",
                    )
                    .build()
            // Fill unset request options from the client's defaults
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            // Preparation may change the request, so execution is chained after it with
            // thenComposeAsync.
            return request
                .prepareAsync(clientOptions, params)
                .thenComposeAsync { request ->
                    clientOptions
                        .httpClient()
                        .executeAsync(request, requestOptions)
                        .thenApply { response ->
                            errorHandler.handle(response).parseable {
                                // use closes the response once the body has been handled, even
                                // when handling throws.
                                response
                                    .use { retrieveHandler.handle(it) }
                                    .apply {
                                        // The !! relies on applyDefaults having set
                                        // responseValidation; validation runs only when that flag
                                        // is true.
                                        if (requestOptions.responseValidation!!) {
                                            validate()
                                        }
                                    }
                            }
                        }
                }
        }
    }
}

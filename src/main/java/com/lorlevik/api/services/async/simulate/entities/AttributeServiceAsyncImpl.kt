/*
 * Implements the attribute-creation service by sending POST
 * simulate/entities/{entityId}/attributes through the client's HTTP client and turning the reply
 * into an AttributeCreateResponse. The parsed create asks the raw view for an HttpResponseFor and
 * then calls parse on it, so both views share one request path. In the raw path, the params are
 * first checked for an entityId and the request is prepared asynchronously. Per-call options are
 * then merged with client defaults and the call runs. Finally the error handler inspects the
 * response, and the body is decoded from JSON and validated when validation is enabled.
 */
package com.lorlevik.api.services.async.simulate.entities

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
import com.lorlevik.api.core.prepareAsync
import com.lorlevik.api.models.simulate.entities.attributes.AttributeCreateParams
import com.lorlevik.api.models.simulate.entities.attributes.AttributeCreateResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer
import kotlin.jvm.optionals.getOrNull

class AttributeServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) :
    AttributeServiceAsync {

    /**
     * Built on first access and then reused, so every call through this instance shares one raw
     * view and its handlers.
     */
    private val withRawResponse: AttributeServiceAsync.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    override fun withRawResponse(): AttributeServiceAsync.WithRawResponse = withRawResponse

    /**
     * Builds a fresh instance from the modified options; this instance keeps its own clientOptions
     * unchanged.
     */
    override fun withOptions(
        modifier: Consumer<ClientOptions.Builder>
    ): AttributeServiceAsync =
        AttributeServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    /**
     * Any exception thrown by parse completes the returned future exceptionally rather than
     * escaping this call.
     */
    override fun create(
        params: AttributeCreateParams,
        requestOptions: RequestOptions,
    ): CompletableFuture<AttributeCreateResponse> =
        // post /simulate/entities/{entityId}/attributes
        withRawResponse().create(params, requestOptions).thenApply { it.parse() }

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        AttributeServiceAsync.WithRawResponse {

        private val errorHandler: Handler<HttpResponse> =
            errorHandler(errorBodyHandler(clientOptions.jsonMapper()))

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): AttributeServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        private val createHandler: Handler<AttributeCreateResponse> =
            jsonHandler<AttributeCreateResponse>(clientOptions.jsonMapper())

        override fun create(
            params: AttributeCreateParams,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<AttributeCreateResponse>> {
            // A missing entityId is rejected here, before any request is prepared or sent.
            checkRequired("entityId", params.entityId().getOrNull())
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.POST)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("simulate", "entities", params._pathParam(0), "attributes")
                    .body(json(clientOptions.jsonMapper(), params._body()))
                    .build()
                    .prepareAsync(clientOptions, params)
            // Shadows the parameter, so everything below, including the responseValidation check,
            // uses the options after client defaults are applied.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            // thenComposeAsync waits for the prepared request, then chains the HTTP execution;
            // with no executor given, that step runs on the default async pool.
            return request.thenComposeAsync {
                clientOptions.httpClient().executeAsync(it, requestOptions)
            }.thenApply { response ->
                errorHandler.handle(response).parseable {
                    response.use {
                        createHandler.handle(it).apply {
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

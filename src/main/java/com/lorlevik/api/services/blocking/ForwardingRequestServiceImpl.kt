/*
 * Exposes the forwarding-request endpoints in a blocking form, as a create call and a retrieve
 * call. The outer class delegates each call to a raw-response implementation, then calls parse()
 * to return the decoded model. Each raw call builds an HTTP request from the client options and
 * the params, then merges per-call options over client defaults. It sends the request through the
 * client's HTTP client, passes the response through a shared error handler, and wraps JSON
 * decoding and optional validation in a parseable result.
 */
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
import com.lorlevik.api.models.forwardingrequests.ForwardingRequestCreateParams
import com.lorlevik.api.models.forwardingrequests.ForwardingRequestCreateResponse
import com.lorlevik.api.models.forwardingrequests.ForwardingRequestRetrieveParams
import com.lorlevik.api.models.forwardingrequests.ForwardingRequestRetrieveResponse

import java.util.function.Consumer

import kotlin.jvm.optionals.getOrNull

class ForwardingRequestServiceImpl
internal constructor(
    private val clientOptions: ClientOptions,
) : ForwardingRequestService {

    // Created on first use and then reused, so create and retrieve on one instance share a single
    // raw-response object and its handlers.
    private val withRawResponse: ForwardingRequestService.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    override fun withRawResponse(): ForwardingRequestService.WithRawResponse = withRawResponse

    // The service it returns gets its own raw-response view built from the modified options; this
    // instance keeps using its own options.
    override fun withOptions(
        modifier: Consumer<ClientOptions.Builder>
    ): ForwardingRequestService =
        ForwardingRequestServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun create(
        params: ForwardingRequestCreateParams,
        requestOptions: RequestOptions,
    ): ForwardingRequestCreateResponse =
        withRawResponse().create(params, requestOptions).parse()

    override fun retrieve(
        params: ForwardingRequestRetrieveParams,
        requestOptions: RequestOptions,
    ): ForwardingRequestRetrieveResponse =
        withRawResponse().retrieve(params, requestOptions).parse()

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        ForwardingRequestService.WithRawResponse {

        // Built once per instance from the client's JSON mapper and used by both endpoints, so
        // every response goes through it before any body is decoded.
        private val errorHandler: Handler<HttpResponse> =
            errorHandler(errorBodyHandler(clientOptions.jsonMapper()))

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): ForwardingRequestService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        private val createHandler: Handler<ForwardingRequestCreateResponse> =
            jsonHandler<ForwardingRequestCreateResponse>(clientOptions.jsonMapper())

        override fun create(
            params: ForwardingRequestCreateParams,
            requestOptions: RequestOptions,
        ): HttpResponseFor<ForwardingRequestCreateResponse> {
            // A POST to the forwarding_requests path whose JSON body comes from params._body();
            // prepare then applies the client options and params to the built request.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.POST)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("forwarding_requests")
                    .body(json(clientOptions.jsonMapper(), params._body()))
                    .build()
                    .prepare(clientOptions, params)
            // Shadows the parameter so that the send and the validation check below both use
            // per-call options with client defaults filled in.
            val requestOptions =
                requestOptions.applyDefaults(RequestOptions.from(clientOptions))

            val response =
                clientOptions.httpClient().execute(request, requestOptions)

            // The error handler sees the response first; the block given to parseable closes the
            // response via use after decoding it.
            return errorHandler.handle(response).parseable {
                response
                    .use { createHandler.handle(it) }
                    .also {
                        // The !! assumes the merged options hold a value for responseValidation;
                        // if it were null this line would throw NullPointerException.
                        if (requestOptions.responseValidation!!) {
                            it.validate()
                        }
                    }
            }
        }

        private val retrieveHandler: Handler<ForwardingRequestRetrieveResponse> =
            jsonHandler<ForwardingRequestRetrieveResponse>(clientOptions.jsonMapper())

        override fun retrieve(
            params: ForwardingRequestRetrieveParams,
            requestOptions: RequestOptions,
        ): HttpResponseFor<ForwardingRequestRetrieveResponse> {
            // Runs before any request is built, so a missing id stops the call without network
            // traffic.
            checkRequired("id", params.id().getOrNull())
            // A GET whose path is forwarding_requests followed by the first path parameter from
            // params; unlike create, it sends no body.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.GET)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("forwarding_requests", params._pathParam(0))
                    .build()
                    .prepare(clientOptions, params)
            val requestOptions =
                requestOptions.applyDefaults(RequestOptions.from(clientOptions))

            val response =
                clientOptions.httpClient().execute(request, requestOptions)

            // Follows the same order as create: error handling first, then decoding inside use,
            // then optional validation of the decoded model.
            return errorHandler.handle(response).parseable {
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

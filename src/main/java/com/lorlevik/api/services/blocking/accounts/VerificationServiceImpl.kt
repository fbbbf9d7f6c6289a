/*
 * Implements the verification operations over HTTP. The parsed service delegates every call to a
 * lazily built WithRawResponseImpl and calls parse() on what it returns. The raw view checks
 * accountId and targets accounts/{id}/verification with POST for create, GET for retrieve and PUT
 * for update. It merges client defaults into the request options and executes through the client's
 * HTTP client. create and retrieve wrap the response with an inline parsing block, while update
 * hands the response, the raw view itself and the merged options to a
 * VerificationUpdateResponseReader.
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
import com.lorlevik.api.models.accounts.verification.VerificationCreateParams
import com.lorlevik.api.models.accounts.verification.VerificationCreateResponse
import com.lorlevik.api.models.accounts.verification.VerificationRetrieveParams
import com.lorlevik.api.models.accounts.verification.VerificationRetrieveResponse
import com.lorlevik.api.models.accounts.verification.VerificationUpdateParams
import com.lorlevik.api.models.accounts.verification.VerificationUpdateResponse
import java.util.function.Consumer
import kotlin.jvm.optionals.getOrNull

/**
 * Parsed service; every request goes through the raw view.
 */
class VerificationServiceImpl internal constructor(private val clientOptions: ClientOptions) :
    VerificationService {

    /**
     * Created on first use and then shared by all parsed calls on this instance.
     */
    private val withRawResponse: VerificationService.WithRawResponse by lazy {
        // Uses the same ClientOptions as this service.
        WithRawResponseImpl(clientOptions)
    }

    /**
     * Returns the cached raw view.
     */
    override fun withRawResponse(): VerificationService.WithRawResponse = withRawResponse

    /**
     * Builds a new service from a builder seeded with the current options and changed by the
     * modifier; this instance keeps its own options.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): VerificationService =
        VerificationServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    /**
     * parse() on the raw result is where body reading happens for the parsed form.
     */
    override fun create(
        params: VerificationCreateParams,
        requestOptions: RequestOptions,
    ): VerificationCreateResponse =
        withRawResponse().create(params, requestOptions).parse()

    /**
     * Same delegation for reading the verification.
     */
    override fun retrieve(
        params: VerificationRetrieveParams,
        requestOptions: RequestOptions,
    ): VerificationRetrieveResponse =
        withRawResponse().retrieve(params, requestOptions).parse()

    /**
     * Same delegation; here parse() draws on the reader that the raw update supplies.
     */
    override fun update(
        params: VerificationUpdateParams,
        requestOptions: RequestOptions,
    ): VerificationUpdateResponse =
        withRawResponse().update(params, requestOptions).parse()

    /**
     * Does the HTTP work; its handlers are fields built once per instance.
     */
    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        VerificationService.WithRawResponse {

        // Shared by all three methods, so every response gets the same error-body handling first.
        private val errorHandler: Handler<HttpResponse> =
            errorHandler(errorBodyHandler(clientOptions.jsonMapper()))

        // Returns a new raw view whose handlers are rebuilt from the modified options.
        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): VerificationService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        // Reads a create response body as JSON into VerificationCreateResponse.
        private val createHandler: Handler<VerificationCreateResponse> =
            jsonHandler<VerificationCreateResponse>(clientOptions.jsonMapper())

        // Returns the wrapped response; the body is not read until the wrapper is parsed.
        override fun create(
            params: VerificationCreateParams,
            requestOptions: RequestOptions,
        ): HttpResponseFor<VerificationCreateResponse> {
            // getOrNull turns an empty Optional into null for checkRequired, before any request is
            // built.
            checkRequired("accountId", params.accountId().getOrNull())
            // POST to accounts/{first path parameter}/verification with params' body as JSON,
            // passed through prepare with the client options and params before sending.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.POST)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("accounts", params._pathParam(0), "verification")
                    .body(json(clientOptions.jsonMapper(), params._body()))
                    .build()
                    .prepare(clientOptions, params)
            // Shadows the parameter; any option left unset takes the client-level value.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            // Blocks until a response arrives.
            val response = clientOptions.httpClient().execute(request, requestOptions)
            // The error handler sees the response before the lambda reads the typed body.
            return errorHandler.handle(response).parseable {
                // Closes the response after reading, including when reading throws.
                response
                    .use { createHandler.handle(it) }
                    .apply {
                        // If the merged options leave responseValidation null, the !! throws
                        // NullPointerException.
                        if (requestOptions.responseValidation!!) {
                            // Runs the model's own validate() only when validation is on.
                            validate()
                        }
                    }
            }
        }

        // Reads the verification body as JSON into VerificationRetrieveResponse.
        private val retrieveHandler: Handler<VerificationRetrieveResponse> =
            jsonHandler<VerificationRetrieveResponse>(clientOptions.jsonMapper())

        // GET counterpart of create; it sends no body.
        override fun retrieve(
            params: VerificationRetrieveParams,
            requestOptions: RequestOptions,
        ): HttpResponseFor<VerificationRetrieveResponse> {
            // accountId is the only id in this path.
            checkRequired("accountId", params.accountId().getOrNull())
            // Same path as create and update; only the method and the missing body differ.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.GET)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("accounts", params._pathParam(0), "verification")
                    .build()
                    .prepare(clientOptions, params)
            // Fills unset options from the client defaults.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            // Blocks until a response arrives.
            val response = clientOptions.httpClient().execute(request, requestOptions)
            // Error handling runs before the body is read.
            return errorHandler.handle(response).parseable {
                // Closes the response once read, even if reading throws.
                response
                    .use { retrieveHandler.handle(it) }
                    .apply {
                        // A null responseValidation after the merge makes the !! throw.
                        if (requestOptions.responseValidation!!) {
                            // Validates only when asked to.
                            validate()
                        }
                    }
            }
        }

        // Internal rather than private, unlike the other handlers, so code outside this class in
        // the same module can reach it.
        internal val updateHandler: Handler<VerificationUpdateResponse> =
            jsonHandler<VerificationUpdateResponse>(clientOptions.jsonMapper())

        // Builds and sends the request like create, but leaves reading the body to a separate
        // reader object.
        override fun update(
            params: VerificationUpdateParams,
            requestOptions: RequestOptions,
        ): HttpResponseFor<VerificationUpdateResponse> {
            // Checks accountId before the PUT request is built.
            checkRequired("accountId", params.accountId().getOrNull())
            // PUT to the same verification path, with params' body serialized as JSON.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.PUT)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("accounts", params._pathParam(0), "verification")
                    .body(json(clientOptions.jsonMapper(), params._body()))
                    .build()
                    .prepare(clientOptions, params)
            // Merges client defaults; the reader below receives these merged options, not the
            // caller's originals.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            // Blocks until a response arrives.
            val response = clientOptions.httpClient().execute(request, requestOptions)
            // The error handler runs first; then parseable receives a
            // VerificationUpdateResponseReader built from the response, this raw view and the
            // merged options, instead of an inline lambda.
            return errorHandler
                .handle(response)
                .parseable(VerificationUpdateResponseReader(response, this, requestOptions))
        }
    }
}

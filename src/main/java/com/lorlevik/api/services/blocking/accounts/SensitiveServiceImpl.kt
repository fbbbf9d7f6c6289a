/*
 * Serves an account's sensitive records over blocking HTTP: creating one with a POST carrying a
 * JSON body, and fetching one or listing them with GETs. Decoded calls go through a raw view
 * created on first use and call parse on its response, so WithRawResponseImpl holds all request
 * building and decoding. Each raw method checks required ids, builds a path under accounts, merges
 * per-call options with the client's, executes, runs the shared error handler and wraps a decode
 * step that closes the response and validates when enabled. Options are never changed in place;
 * withOptions returns new instances.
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
import com.lorlevik.api.models.accounts.sensitive.SensitiveCreateParams
import com.lorlevik.api.models.accounts.sensitive.SensitiveCreateResponse
import com.lorlevik.api.models.accounts.sensitive.SensitiveListParams
import com.lorlevik.api.models.accounts.sensitive.SensitiveListResponse
import com.lorlevik.api.models.accounts.sensitive.SensitiveRetrieveParams
import com.lorlevik.api.models.accounts.sensitive.SensitiveRetrieveResponse
import java.util.function.Consumer
import kotlin.jvm.optionals.getOrNull

/**
 * Holds only the client options, which it passes to its raw view and to any view made by
 * withOptions.
 */
class SensitiveServiceImpl internal constructor(private val clientOptions: ClientOptions) :
    SensitiveService {

    /**
     * Created once, on first use, and then reused for every decoded call made through this
     * instance.
     */
    private val withRawResponse: SensitiveService.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    override fun withRawResponse(): SensitiveService.WithRawResponse = withRawResponse

    /**
     * Builds a separate service from options rebuilt with the modifier; this instance keeps its
     * options and its cached raw view.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): SensitiveService =
        SensitiveServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    /**
     * Decoded create is the raw create followed by parse, so any failure from the error handler or
     * decoding surfaces here.
     */
    override fun create(
        params: SensitiveCreateParams,
        requestOptions: RequestOptions,
    ): SensitiveCreateResponse =
        withRawResponse().create(params, requestOptions).parse()

    /**
     * Same pattern as create: the raw call performs the request and parse yields the decoded body.
     */
    override fun retrieve(
        params: SensitiveRetrieveParams,
        requestOptions: RequestOptions,
    ): SensitiveRetrieveResponse =
        withRawResponse().retrieve(params, requestOptions).parse()

    /**
     * Lists through the raw view and returns only the decoded body.
     */
    override fun list(
        params: SensitiveListParams,
        requestOptions: RequestOptions,
    ): SensitiveListResponse =
        withRawResponse().list(params, requestOptions).parse()

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        SensitiveService.WithRawResponse {

        // One handler for all three operations; it inspects each response before any decoding,
        // reading error bodies with the client's JSON mapper.
        private val errorHandler: Handler<HttpResponse> =
            errorHandler(errorBodyHandler(clientOptions.jsonMapper()))

        // Returns a new raw view over modified options; handlers are rebuilt from the new mapper
        // because they are per-instance fields.
        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): SensitiveService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        // Built once with the client's JSON mapper and reused on every create.
        private val createHandler: Handler<SensitiveCreateResponse> =
            jsonHandler<SensitiveCreateResponse>(clientOptions.jsonMapper())

        override fun create(
            params: SensitiveCreateParams,
            requestOptions: RequestOptions,
        ): HttpResponseFor<SensitiveCreateResponse> {
            // Only the account id is required; the record data goes in the body, not the path.
            checkRequired("accountId", params.accountId().getOrNull())
            // The body is the params' body serialized as JSON with the client's mapper and is
            // always attached; for path param acc_1 the request is POST accounts/acc_1/sensitive.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.POST)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("accounts", params._pathParam(0), "sensitive")
                    .body(json(clientOptions.jsonMapper(), params._body()))
                    .build()
                    .prepare(clientOptions, params)
            // Shadows the argument so all later steps use the merged options; responseValidation
            // is read with !! below, so the merge has to leave it set.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            val response = clientOptions.httpClient().execute(request, requestOptions)
            // The error handler runs on the raw response first; decoding is passed to parseable as
            // a lambda that parse later runs.
            return errorHandler.handle(response).parseable {
                // use closes the response after decoding, including when decoding throws.
                response
                    .use { createHandler.handle(it) }
                    .apply {
                        // When validation is off, the decoded object is returned as is.
                        if (requestOptions.responseValidation!!) {
                            validate()
                        }
                    }
            }
        }

        // Created once per instance and reused for each retrieve.
        private val retrieveHandler: Handler<SensitiveRetrieveResponse> =
            jsonHandler<SensitiveRetrieveResponse>(clientOptions.jsonMapper())

        override fun retrieve(
            params: SensitiveRetrieveParams,
            requestOptions: RequestOptions,
        ): HttpResponseFor<SensitiveRetrieveResponse> {
            // Both the account id and astvId must be present before the request is built.
            checkRequired("accountId", params.accountId().getOrNull())
            checkRequired("astvId", params.astvId().getOrNull())
            // With path params a1 and s7 the request is GET accounts/a1/sensitive/s7; prepare lets
            // the client options and params complete it.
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
                    .prepare(clientOptions, params)
            // Same merge as in create, needed for the !! read below.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            val response = clientOptions.httpClient().execute(request, requestOptions)
            // Error handling first, then a deferred decode that closes the response.
            return errorHandler.handle(response).parseable {
                response
                    .use { retrieveHandler.handle(it) }
                    .apply {
                        // Validation applies only when the merged options enable it.
                        if (requestOptions.responseValidation!!) {
                            validate()
                        }
                    }
            }
        }

        // Reused for each list call on this instance.
        private val listHandler: Handler<SensitiveListResponse> =
            jsonHandler<SensitiveListResponse>(clientOptions.jsonMapper())

        override fun list(
            params: SensitiveListParams,
            requestOptions: RequestOptions,
        ): HttpResponseFor<SensitiveListResponse> {
            // Listing is scoped to one account, so only its id is checked.
            checkRequired("accountId", params.accountId().getOrNull())
            // No body is sent; for path param acc_1 the request is GET accounts/acc_1/sensitive.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.GET)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("accounts", params._pathParam(0), "sensitive")
                    .build()
                    .prepare(clientOptions, params)
            // Merges per-call options with the client's so responseValidation is set before its !!
            // read.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            val response = clientOptions.httpClient().execute(request, requestOptions)
            // Same sequence as the other methods: error handler, then parse-time decoding inside
            // use.
            return errorHandler.handle(response).parseable {
                response
                    .use { listHandler.handle(it) }
                    .apply {
                        // Decoded list is validated only when the merged options ask for it.
                        if (requestOptions.responseValidation!!) {
                            validate()
                        }
                    }
            }
        }
    }
}

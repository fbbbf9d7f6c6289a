/*
 * Implements the update operations over HTTP. The parsed service keeps one lazily built
 * WithRawResponseImpl and delegates every call to it, then calls parse() on the HttpResponseFor it
 * gets back. Request building, execution and error handling therefore live only in the raw view.
 * Each raw method checks the required ids and builds a request under accounts/{id}/updates. It
 * then merges client-level defaults into the request options, executes the request through the
 * client's HTTP client, and returns the response wrapped with a block that reads the typed body.
 * Both classes are bound to one ClientOptions, and withOptions builds a new instance rather than
 * altering the current one.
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
import com.lorlevik.api.models.accounts.updates.UpdateCreateParams
import com.lorlevik.api.models.accounts.updates.UpdateCreateResponse
import com.lorlevik.api.models.accounts.updates.UpdateListParams
import com.lorlevik.api.models.accounts.updates.UpdateListResponse
import com.lorlevik.api.models.accounts.updates.UpdateRetrieveParams
import com.lorlevik.api.models.accounts.updates.UpdateRetrieveResponse
import java.util.function.Consumer
import kotlin.jvm.optionals.getOrNull

/**
 * Parsed service; it holds no HTTP logic of its own and relies on the raw view for every request.
 */
class UpdateServiceImpl internal constructor(private val clientOptions: ClientOptions) :
    UpdateService {

    /**
     * Built on first use and then reused, so every parsed call on this instance shares one raw
     * view and its handlers.
     */
    private val withRawResponse: UpdateService.WithRawResponse by lazy {
        // Receives the same ClientOptions, so both views send requests with identical settings.
        WithRawResponseImpl(clientOptions)
    }

    /**
     * Returns the cached view, so repeated calls yield the same object.
     */
    override fun withRawResponse(): UpdateService.WithRawResponse = withRawResponse

    /**
     * Applies the modifier to a builder seeded from the current options and wraps the result in a
     * new service. This instance keeps its own clientOptions reference.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): UpdateService =
        UpdateServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    /**
     * Parsing happens here through parse(), so a body that cannot be read surfaces at this call
     * rather than later.
     */
    override fun create(
        params: UpdateCreateParams,
        requestOptions: RequestOptions,
    ): UpdateCreateResponse =
        withRawResponse().create(params, requestOptions).parse()

    /**
     * Same delegation as create, for a single update.
     */
    override fun retrieve(
        params: UpdateRetrieveParams,
        requestOptions: RequestOptions,
    ): UpdateRetrieveResponse =
        withRawResponse().retrieve(params, requestOptions).parse()

    /**
     * Same delegation as create, for the list of updates.
     */
    override fun list(
        params: UpdateListParams,
        requestOptions: RequestOptions,
    ): UpdateListResponse =
        withRawResponse().list(params, requestOptions).parse()

    /**
     * Does the HTTP work for all three operations; each handler is built once per instance and
     * reused for every request.
     */
    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        UpdateService.WithRawResponse {

        // Shared by all three methods, so every response passes the same error-body handling
        // before its typed body is read.
        private val errorHandler: Handler<HttpResponse> =
            errorHandler(errorBodyHandler(clientOptions.jsonMapper()))

        // Unlike the parsed service, it returns only a new raw view, whose handlers are rebuilt
        // from the modified options.
        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): UpdateService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        // Reads a create response body as JSON into UpdateCreateResponse, using the client's
        // mapper.
        private val createHandler: Handler<UpdateCreateResponse> =
            jsonHandler<UpdateCreateResponse>(clientOptions.jsonMapper())

        // Declares a non-null return but returns before any body is parsed; parsing runs only when
        // the wrapper is asked for its value.
        override fun create(
            params: UpdateCreateParams,
            requestOptions: RequestOptions,
        ): HttpResponseFor<UpdateCreateResponse> {
            // Checks accountId before any request is built. getOrNull turns an empty Optional into
            // null, which checkRequired then sees.
            checkRequired("accountId", params.accountId().getOrNull())
            // POST to accounts/{first path parameter}/updates with params' body serialized as
            // JSON. The built request passes through prepare with the client options and params
            // before it is sent.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.POST)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("accounts", params._pathParam(0), "updates")
                    .body(json(clientOptions.jsonMapper(), params._body()))
                    .build()
                    .prepare(clientOptions, params)
            // Shadows the parameter: any option the caller left unset takes the client-level value
            // from RequestOptions.from(clientOptions). Every later use in this method sees the
            // merged options.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            // Blocking call; it returns only after the HTTP client produces a response.
            val response = clientOptions.httpClient().execute(request, requestOptions)
            // errorHandler sees the response before the typed body is read, and the lambda passed
            // to parseable is what later turns that body into the result.
            return errorHandler.handle(response).parseable {
                // use closes the response once the handler has read it, including when the handler
                // throws.
                response
                    .use { createHandler.handle(it) }
                    .apply {
                        // The !! throws NullPointerException if the merged options still leave
                        // responseValidation null.
                        if (requestOptions.responseValidation!!) {
                            // Runs the model's own validate() on the parsed value only when
                            // validation is turned on.
                            validate()
                        }
                    }
            }
        }

        // Reads a single update body as JSON into UpdateRetrieveResponse.
        private val retrieveHandler: Handler<UpdateRetrieveResponse> =
            jsonHandler<UpdateRetrieveResponse>(clientOptions.jsonMapper())

        // Needs two ids, so it makes two checks before building the request.
        override fun retrieve(
            params: UpdateRetrieveParams,
            requestOptions: RequestOptions,
        ): HttpResponseFor<UpdateRetrieveResponse> {
            // The account id is checked first, so missing accountId is reported even when updateId
            // is also missing.
            checkRequired("accountId", params.accountId().getOrNull())
            // Without an updateId the path would lack its last segment.
            checkRequired("updateId", params.updateId().getOrNull())
            // GET with no body. Example: accountId acc_1 and updateId upd_9 give the segments
            // accounts, acc_1, updates, upd_9.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.GET)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments(
                        "accounts",
                        params._pathParam(0),
                        "updates",
                        params._pathParam(1),
                    )
                    .build()
                    .prepare(clientOptions, params)
            // Fills unset options from the client defaults, as in create.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            // Blocks until the response arrives.
            val response = clientOptions.httpClient().execute(request, requestOptions)
            // Error handling comes first; the body is read only inside the parseable block.
            return errorHandler.handle(response).parseable {
                // Closes the response after reading, even if reading throws.
                response
                    .use { retrieveHandler.handle(it) }
                    .apply {
                        // Null responseValidation after the merge makes the !! throw.
                        if (requestOptions.responseValidation!!) {
                            // Validates only when asked to.
                            validate()
                        }
                    }
            }
        }

        // Reads the list body as JSON into UpdateListResponse.
        private val listHandler: Handler<UpdateListResponse> =
            jsonHandler<UpdateListResponse>(clientOptions.jsonMapper())

        // Same shape as create, but sends a GET without a body.
        override fun list(
            params: UpdateListParams,
            requestOptions: RequestOptions,
        ): HttpResponseFor<UpdateListResponse> {
            // Only accountId is required, because the list path has no update segment.
            checkRequired("accountId", params.accountId().getOrNull())
            // Same path as create, so one accountId addresses both creating and listing updates.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.GET)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("accounts", params._pathParam(0), "updates")
                    .build()
                    .prepare(clientOptions, params)
            // Fills unset options from the client defaults.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            // Blocks until the response arrives.
            val response = clientOptions.httpClient().execute(request, requestOptions)
            // The error check comes before the typed body is read.
            return errorHandler.handle(response).parseable {
                // Closes the response after reading, even if reading throws.
                response
                    .use { listHandler.handle(it) }
                    .apply {
                        // Null responseValidation after the merge makes the !! throw.
                        if (requestOptions.responseValidation!!) {
                            // Validates the parsed list only when asked to.
                            validate()
                        }
                    }
            }
        }
    }
}

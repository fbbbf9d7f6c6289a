/*
 * Implements the blocking account-details call. The typed retrieve delegates to a raw-response
 * view, which checks the account id, builds a GET request under elements/accounts/.../details,
 * executes it with the client's HTTP client, and runs the error handler before parsing the body.
 * Each instance holds one ClientOptions, and withOptions builds a fresh instance from a modified
 * copy rather than changing the current one.
 */
package com.lorlevik.api.services.blocking.elements.accounts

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
import com.lorlevik.api.core.http.parseable
import com.lorlevik.api.core.prepare
import com.lorlevik.api.models.elements.accounts.details.DetailRetrieveParams
import com.lorlevik.api.models.elements.accounts.details.DetailRetrieveResponse
import java.util.function.Consumer
import kotlin.jvm.optionals.getOrNull

class DetailServiceImpl constructor(private val clientOptions: ClientOptions) : DetailService {

    /**
     * Created on first use and then reused, so repeated withRawResponse calls return the same view
     * with this client's options.
     */
    private val withRawResponse: DetailService.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    override fun withRawResponse(): DetailService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): DetailService =
        DetailServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    /**
     * Goes through the raw path so request building, error handling and validation stay identical,
     * then parse() yields the typed body.
     */
    override fun retrieve(
        params: DetailRetrieveParams,
        requestOptions: RequestOptions,
    ): DetailRetrieveResponse =
        // get /elements/accounts/{account_id}/details
        withRawResponse().retrieve(params, requestOptions).parse()

    class WithRawResponseImpl constructor(private val clientOptions: ClientOptions) :
        DetailService.WithRawResponse {

        private val errorHandler: Handler<HttpResponse> =
            errorHandler(errorBodyHandler(clientOptions.jsonMapper()))

        private val retrieveHandler: Handler<DetailRetrieveResponse> =
            DetailRetrieveResponseHandler(clientOptions.jsonMapper())

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): DetailService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        override fun retrieve(
            params: DetailRetrieveParams,
            requestOptions: RequestOptions,
        ): HttpResponseFor<DetailRetrieveResponse> {
            // The account id must be present before the request and its path are built.
            checkRequired("accountId", params.accountId().getOrNull())
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.GET)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("elements", "accounts", params._pathParam(0), "details")
                    .build()
                    .prepare(clientOptions, params)
            // Client-level settings act as defaults for the per-call options, and the
            // responseValidation !! below relies on this merged value.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            val response = clientOptions.httpClient().execute(request, requestOptions)
            return errorHandler.handle(response).parseable {
                // use closes the response after the handler reads it, even when reading throws.
                response
                    .use { retrieveHandler.handle(it) }
                    .also {
                        // Validation runs only when enabled, and only after deserialization has
                        // succeeded.
                        if (requestOptions.responseValidation!!) {
                            it.validate()
                        }
                    }
            }
        }
    }
}

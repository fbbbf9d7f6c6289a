/*
 * Sends a blocking POST that creates a simulated transaction under one account and decodes the
 * JSON reply into TransactionCreateResponse. The outer create delegates to the lazily built raw
 * view and calls parse on what it returns. The raw view first requires an accountId, builds the
 * request with the account in the path and a JSON body, sends it, and wraps the reply so that
 * decoding and optional validation happen on parse.
 */
package com.lorlevik.api.services.blocking.simulate.accounts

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
import com.lorlevik.api.models.simulate.accounts.transactions.TransactionCreateParams
import com.lorlevik.api.models.simulate.accounts.transactions.TransactionCreateResponse
import java.util.function.Consumer
import kotlin.jvm.optionals.getOrNull

class TransactionServiceImpl internal constructor(private val clientOptions: ClientOptions) :
    TransactionService {

    /**
     * Built lazily and shared by every create call on this instance.
     */
    private val withRawResponse: TransactionService.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    override fun withRawResponse(): TransactionService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): TransactionService =
        TransactionServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun create(
        params: TransactionCreateParams,
        requestOptions: RequestOptions,
    ): TransactionCreateResponse =
        withRawResponse().create(params, requestOptions).parse()

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        TransactionService.WithRawResponse {

        private val errorHandler: Handler<HttpResponse> =
            errorHandler(errorBodyHandler(clientOptions.jsonMapper()))

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): TransactionService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        private val createHandler: Handler<TransactionCreateResponse> =
            jsonHandler<TransactionCreateResponse>(clientOptions.jsonMapper())

        override fun create(
            params: TransactionCreateParams,
            requestOptions: RequestOptions,
        ): HttpResponseFor<TransactionCreateResponse> {
            // Fails before any request is built when no accountId is set, since the path below
            // uses the first path parameter.
            checkRequired("accountId", params.accountId().getOrNull())
            // With a first path parameter of "a1", the segments give POST
            // simulate/accounts/a1/transactions under the base URL; the body is the JSON form of
            // params._body(), written with the client's mapper.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.POST)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("simulate", "accounts", params._pathParam(0), "transactions")
                    .body(json(clientOptions.jsonMapper(), params._body()))
                    .build()
                    .prepare(clientOptions, params)
            // Shadows the argument with defaults from the client options applied; the HTTP call
            // and the validation flag below both read this merged value.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            val response = clientOptions.httpClient().execute(request, requestOptions)
            return errorHandler.handle(response).parseable {
                // The reply first passes through errorHandler, and only the block given to
                // parseable decodes it.
                response
                    .use { createHandler.handle(it) }
                    .apply {
                        // The non-null assertion expects applyDefaults to have supplied
                        // responseValidation; when it is true, the decoded transaction is
                        // validated before it is returned.
                        if (requestOptions.responseValidation!!) {
                            validate()
                        }
                    }
            }
        }
    }
}

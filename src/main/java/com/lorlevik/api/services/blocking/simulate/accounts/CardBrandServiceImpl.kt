/*
 * Sends a POST to simulate/accounts/{account}/card_brands and turns the JSON reply into a
 * CardBrandCreateResponse. The plain create hands off to the raw-response view, which builds the
 * request, runs it on the client's HTTP client and returns a response whose parsing block runs
 * when parse() is called. The plain create calls parse() at once. Each view holds its own
 * ClientOptions, and withOptions builds a new instance from a modified copy instead of changing
 * the current one.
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
import com.lorlevik.api.models.simulate.accounts.cardbrands.CardBrandCreateParams
import com.lorlevik.api.models.simulate.accounts.cardbrands.CardBrandCreateResponse
import java.util.function.Consumer
import kotlin.jvm.optionals.getOrNull

class CardBrandServiceImpl internal constructor(private val clientOptions: ClientOptions) :
    CardBrandService {

    /**
     * Built lazily, once per service instance, and shared by every later call.
     */
    private val withRawResponse: CardBrandService.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    override fun withRawResponse(): CardBrandService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): CardBrandService =
        CardBrandServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun create(
        params: CardBrandCreateParams,
        requestOptions: RequestOptions,
    ): CardBrandCreateResponse =
        withRawResponse().create(params, requestOptions).parse()

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        CardBrandService.WithRawResponse {

        private val errorHandler: Handler<HttpResponse> =
            errorHandler(errorBodyHandler(clientOptions.jsonMapper()))

        // Both handlers are made once per raw view from the client's JSON mapper and reused for
        // each request.
        private val createHandler: Handler<CardBrandCreateResponse> =
            jsonHandler<CardBrandCreateResponse>(clientOptions.jsonMapper())

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): CardBrandService.WithRawResponse =
            CardBrandServiceImpl.WithRawResponseImpl(
                clientOptions.toBuilder().apply(modifier::accept).build()
            )

        override fun create(
            params: CardBrandCreateParams,
            requestOptions: RequestOptions,
        ): HttpResponseFor<CardBrandCreateResponse> {
            // The account id is a path segment, so it has to be set.
            checkRequired("accountId", params.accountId().getOrNull())
            // The account id from the params fills the third path segment, so an account "acc_1"
            // posts to simulate/accounts/acc_1/card_brands.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.POST)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments(
                        "simulate",
                        "accounts",
                        params._pathParam(0),
                        "card_brands",
                    )
                    .body(json(clientOptions.jsonMapper(), params._body()))
                    .build()
                    .prepare(clientOptions, params)
            // The merged options shadow the parameter, so the HTTP call and the validation check
            // below read the values that include the client defaults.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            // The error handler sees the response before the body handler, so a failed status is
            // dealt with before any JSON is read.
            return clientOptions.httpClient().execute(request, requestOptions).let { response ->
                errorHandler.handle(response).parseable {
                    response
                        .use { createHandler.handle(it) }
                        .also {
                            // The non-null assertion relies on the merged options always carrying
                            // a responseValidation value.
                            if (requestOptions.responseValidation!!) {
                                it.validate()
                            }
                        }
                }
            }
        }
    }
}

/*
 * Serves product requests as blocking GET calls built from the client options and the params. The
 * decoded methods delegate to a raw view created on first use and call parse on its response, so
 * request building, error checks and decoding all live in WithRawResponseImpl. Each raw method
 * checks the required ids, builds the path under the base URL, merges per-call options with the
 * client's, executes, passes the response through the error handler and returns it wrapped with a
 * decode step. Both classes hold only their options; withOptions produces new instances instead of
 * changing them.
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
import com.lorlevik.api.core.http.parseable
import com.lorlevik.api.core.prepare
import com.lorlevik.api.models.accounts.products.ProductListParams
import com.lorlevik.api.models.accounts.products.ProductListResponse
import com.lorlevik.api.models.accounts.products.ProductRetrieveParams
import com.lorlevik.api.models.accounts.products.ProductRetrieveResponse
import java.util.function.Consumer
import kotlin.jvm.optionals.getOrNull

class ProductServiceImpl internal constructor(private val clientOptions: ClientOptions) :
    ProductService {

    /**
     * Built on first use, then reused for every decoded call on this instance; it shares this
     * instance's clientOptions.
     */
    private val withRawResponse: ProductService.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    override fun withRawResponse(): ProductService.WithRawResponse = withRawResponse

    /**
     * Returns a new service over options rebuilt with the modifier applied; this instance and its
     * cached raw view keep the old options.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): ProductService =
        ProductServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    /**
     * parse is called right away, so the caller gets only the decoded body and never handles the
     * raw response.
     */
    override fun retrieve(
        params: ProductRetrieveParams,
        requestOptions: RequestOptions,
    ): ProductRetrieveResponse =
        withRawResponse().retrieve(params, requestOptions).parse()

    override fun list(
        params: ProductListParams,
        requestOptions: RequestOptions,
    ): ProductListResponse =
        withRawResponse().list(params, requestOptions).parse()

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        ProductService.WithRawResponse {

        // Shared by both methods and applied to every response before any body decoding; error
        // bodies are read with the client's JSON mapper.
        private val errorHandler: Handler<HttpResponse> =
            errorHandler(errorBodyHandler(clientOptions.jsonMapper()))

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): ProductService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        // Created once per instance with the client's JSON mapper and reused on every retrieve.
        private val retrieveHandler: Handler<ProductRetrieveResponse> =
            jsonHandler<ProductRetrieveResponse>(clientOptions.jsonMapper())

        override fun retrieve(
            params: ProductRetrieveParams,
            requestOptions: RequestOptions,
        ): HttpResponseFor<ProductRetrieveResponse> {
            // Both ids are checked here, before the request is built or sent.
            checkRequired("accountId", params.accountId().getOrNull())
            checkRequired("prdId", params.prdId().getOrNull())
            // If the params yield path params a1 and p9, the path becomes accounts/a1/products/p9
            // under the base URL; prepare then lets the client options and params complete the
            // request.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.GET)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments(
                        "accounts",
                        params._pathParam(0),
                        "products",
                        params._pathParam(1),
                    )
                    .build()
                    .prepare(clientOptions, params)
            // Shadows the parameter so everything below uses the merged options;
            // responseValidation is later read with !!, so the merged value has to have it set or
            // that read throws.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            val response = clientOptions.httpClient().execute(request, requestOptions)
            // The error handler sees the response first; decoding is handed to parseable as a
            // lambda, and the decoded methods reach it through parse.
            return errorHandler.handle(response).parseable {
                // use closes the response once the body is decoded, whether decoding returns or
                // throws.
                response
                    .use { retrieveHandler.handle(it) }
                    .apply {
                        // Validation is opt-in through the merged options; when false the decoded
                        // object comes back unchecked.
                        if (requestOptions.responseValidation!!) {
                            validate()
                        }
                    }
            }
        }

        private val listHandler: Handler<ProductListResponse> =
            jsonHandler<ProductListResponse>(clientOptions.jsonMapper())

        override fun list(
            params: ProductListParams,
            requestOptions: RequestOptions,
        ): HttpResponseFor<ProductListResponse> {
            // Listing needs only the account id, so prdId is not checked.
            checkRequired("accountId", params.accountId().getOrNull())
            // For a path param of acc_1 the path is accounts/acc_1/products under the base URL.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.GET)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("accounts", params._pathParam(0), "products")
                    .build()
                    .prepare(clientOptions, params)
            // Same merge as in retrieve; the !! read further down relies on it.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            val response = clientOptions.httpClient().execute(request, requestOptions)
            // Same order as retrieve: error handling on the raw response, then a deferred decode
            // that closes the response.
            return errorHandler.handle(response).parseable {
                response
                    .use { listHandler.handle(it) }
                    .apply {
                        // Skipped entirely unless the merged options turn validation on.
                        if (requestOptions.responseValidation!!) {
                            validate()
                        }
                    }
            }
        }
    }
}

package com.lorlevik.api.services.async.accounts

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
import com.lorlevik.api.core.http.json
import com.lorlevik.api.core.http.parseable
import com.lorlevik.api.core.prepareAsync
import com.lorlevik.api.models.accounts.paymentinstruments.PaymentInstrumentCreateParams
import com.lorlevik.api.models.accounts.paymentinstruments.PaymentInstrumentCreateResponse
import com.lorlevik.api.models.accounts.paymentinstruments.PaymentInstrumentDeleteParams
import com.lorlevik.api.models.accounts.paymentinstruments.PaymentInstrumentDeleteResponse
import com.lorlevik.api.models.accounts.paymentinstruments.PaymentInstrumentListParams
import com.lorlevik.api.models.accounts.paymentinstruments.PaymentInstrumentListResponse
import com.lorlevik.api.models.accounts.paymentinstruments.PaymentInstrumentRetrieveParams
import com.lorlevik.api.models.accounts.paymentinstruments.PaymentInstrumentRetrieveResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer
import kotlin.jvm.optionals.getOrNull

/**
 * Typed payment instrument operations. Each one delegates to the raw-response view and then parses
 * that view's result with a shared Parse object.
 */
class PaymentInstrumentServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) :
    PaymentInstrumentServiceAsync {

    /**
     * The raw view is built lazily, at most once per instance, and then shared by every typed
     * call.
     */
    private val withRawResponse: PaymentInstrumentServiceAsync.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    override fun withRawResponse(): PaymentInstrumentServiceAsync.WithRawResponse = withRawResponse

    /**
     * This returns a new service built from modified options; this instance keeps its own
     * clientOptions reference and raw view.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): PaymentInstrumentServiceAsync =
        PaymentInstrumentServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun create(
        params: PaymentInstrumentCreateParams,
        requestOptions: RequestOptions,
    ): CompletableFuture<PaymentInstrumentCreateResponse> =
        // post /accounts/{accountId}/payment_instruments
        withRawResponse().create(params, requestOptions)
            .thenApply(ParsePaymentInstrumentCreateResponse)

    override fun retrieve(
        params: PaymentInstrumentRetrieveParams,
        requestOptions: RequestOptions,
    ): CompletableFuture<PaymentInstrumentRetrieveResponse> =
        // get /accounts/{accountId}/payment_instruments/{pmtInsId}
        withRawResponse().retrieve(params, requestOptions)
            .thenApply(ParsePaymentInstrumentRetrieveResponse)

    override fun list(
        params: PaymentInstrumentListParams,
        requestOptions: RequestOptions,
    ): CompletableFuture<PaymentInstrumentListResponse> =
        // get /accounts/{accountId}/payment_instruments
        withRawResponse().list(params, requestOptions)
            .thenApply(ParsePaymentInstrumentListResponse)

    override fun delete(
        params: PaymentInstrumentDeleteParams,
        requestOptions: RequestOptions,
    ): CompletableFuture<PaymentInstrumentDeleteResponse> =
        // delete /accounts/{accountId}/payment_instruments/{pmtInsId}
        withRawResponse().delete(params, requestOptions)
            .thenApply(ParsePaymentInstrumentDeleteResponse)

    class WithRawResponseImpl internal constructor(internal val clientOptions: ClientOptions) :
        PaymentInstrumentServiceAsync.WithRawResponse {

        // Maps error responses through a body handler that uses the same JSON mapper as the
        // success handlers.
        private val errorHandler: Handler<HttpResponse> =
            errorHandler(errorBodyHandler(clientOptions.jsonMapper()))

        // This returns a new raw view with its own handlers built from the modified options; this
        // view is not changed.
        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): PaymentInstrumentServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        // This is internal so PaymentInstrumentCreateResponseReader can reach it through the impl
        // reference.
        internal val createHandler: Handler<PaymentInstrumentCreateResponse> =
            PaymentInstrumentCreateResponseHandler(clientOptions.jsonMapper())

        override fun create(
            params: PaymentInstrumentCreateParams,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<PaymentInstrumentCreateResponse>> {
            // The required path id is checked before anything is built, because the path below
            // embeds it through _pathParam(0).
            checkRequired("accountId", params.accountId().getOrNull())
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.POST)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("accounts", params._pathParam(0), "payment_instruments")
                    .body(json(clientOptions.jsonMapper(), params._body()))
                    .build()
                    .prepareAsync(clientOptions, params)
            // This shadows the parameter with options merged with the client defaults. The reader
            // gets the merged options, so responseValidation is filled from client options when
            // the caller left it unset.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            // The error handler sees the response first. The body is read only later, when the
            // parseable result is parsed through the reader.
            return request
                .thenComposeAsync { clientOptions.httpClient().executeAsync(it, requestOptions) }
                .thenApply { response ->
                    errorHandler.handle(response).parseable(
                        PaymentInstrumentCreateResponseReader(response, this, requestOptions)
                    )
                }
        }

        internal val retrieveHandler: Handler<PaymentInstrumentRetrieveResponse> =
            PaymentInstrumentRetrieveResponseHandler(clientOptions.jsonMapper())

        override fun retrieve(
            params: PaymentInstrumentRetrieveParams,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<PaymentInstrumentRetrieveResponse>> {
            // Both ids are checked first because both are embedded in the path, accountId through
            // _pathParam(0) and pmtInsId through _pathParam(1).
            checkRequired("accountId", params.accountId().getOrNull())
            checkRequired("pmtInsId", params.pmtInsId().getOrNull())
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.GET)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments(
                        "accounts",
                        params._pathParam(0),
                        "payment_instruments",
                        params._pathParam(1),
                    )
                    .build()
                    .prepareAsync(clientOptions, params)
            // This merges the caller's options with client defaults; the merged options are what
            // the reader checks for responseValidation.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            // The request is prepared asynchronously, then executed through thenComposeAsync; the
            // body is parsed only when the result is parsed.
            return request
                .thenComposeAsync { clientOptions.httpClient().executeAsync(it, requestOptions) }
                .thenApply { response ->
                    errorHandler.handle(response).parseable(
                        PaymentInstrumentRetrieveResponseReader(response, this, requestOptions)
                    )
                }
        }

        internal val listHandler: Handler<PaymentInstrumentListResponse> =
            PaymentInstrumentListResponseHandler(clientOptions.jsonMapper())

        override fun list(
            params: PaymentInstrumentListParams,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<PaymentInstrumentListResponse>> {
            // Only accountId is required; it fills _pathParam(0) in the collection path.
            checkRequired("accountId", params.accountId().getOrNull())
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.GET)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("accounts", params._pathParam(0), "payment_instruments")
                    .build()
                    .prepareAsync(clientOptions, params)
            // This merges the caller's options with client defaults before execution and before
            // the reader sees them.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            return request
                .thenComposeAsync { clientOptions.httpClient().executeAsync(it, requestOptions) }
                .thenApply { response ->
                    errorHandler.handle(response).parseable(
                        PaymentInstrumentListResponseReader(response, this, requestOptions)
                    )
                }
        }

        internal val deleteHandler: Handler<PaymentInstrumentDeleteResponse> =
            PaymentInstrumentDeleteResponseHandler(clientOptions.jsonMapper())

        override fun delete(
            params: PaymentInstrumentDeleteParams,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<PaymentInstrumentDeleteResponse>> {
            // Both ids are required because each one fills a path segment, accountId through
            // _pathParam(0) and pmtInsId through _pathParam(1).
            checkRequired("accountId", params.accountId().getOrNull())
            checkRequired("pmtInsId", params.pmtInsId().getOrNull())
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.DELETE)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments(
                        "accounts",
                        params._pathParam(0),
                        "payment_instruments",
                        params._pathParam(1),
                    )
                    .apply { params._body().ifPresent(PaymentInstrumentDeleteBodySetter(this, this@WithRawResponseImpl)::invoke) }
                    .build()
                    .prepareAsync(clientOptions, params)
            // This merges the caller's options with client defaults; the reader uses the merged
            // value for responseValidation.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            return request
                .thenComposeAsync { clientOptions.httpClient().executeAsync(it, requestOptions) }
                .thenApply { response ->
                    errorHandler.handle(response).parseable(
                        PaymentInstrumentDeleteResponseReader(response, this, requestOptions)
                    )
                }
        }
    }
}

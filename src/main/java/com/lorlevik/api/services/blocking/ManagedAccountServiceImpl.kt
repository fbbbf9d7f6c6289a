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
import com.lorlevik.api.core.http.parseable
import com.lorlevik.api.core.prepare
import com.lorlevik.api.models.managedaccounts.ManagedAccountListParams
import com.lorlevik.api.models.managedaccounts.ManagedAccountListResponse
import com.lorlevik.api.models.managedaccounts.ManagedAccountRetrieveParams
import com.lorlevik.api.models.managedaccounts.ManagedAccountRetrieveResponse
import com.lorlevik.api.services.blocking.managedaccounts.TransactionService
import com.lorlevik.api.services.blocking.managedaccounts.TransactionServiceImpl
import java.util.function.Consumer
import kotlin.jvm.optionals.getOrNull

class ManagedAccountServiceImpl internal constructor(private val clientOptions: ClientOptions) :
    ManagedAccountService {

    /**
     * Created on first access and reused for every call through withRawResponse().
     */
    private val withRawResponse: ManagedAccountService.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    /**
     * Built lazily from this instance's options, so a service from withOptions gets its own
     * transactions with the new settings.
     */
    private val transactions: TransactionService by lazy { TransactionServiceImpl(clientOptions) }

    override fun withRawResponse(): ManagedAccountService.WithRawResponse = withRawResponse

    /**
     * Only the copy is modified. The existing service and any sub-services it already built keep
     * the old options.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): ManagedAccountService =
        ManagedAccountServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun transactions(): TransactionService = transactions

    override fun retrieve(
        params: ManagedAccountRetrieveParams,
        requestOptions: RequestOptions,
    ): ManagedAccountRetrieveResponse =
        withRawResponse().retrieve(params, requestOptions).parse()

    override fun list(
        params: ManagedAccountListParams,
        requestOptions: RequestOptions,
    ): ManagedAccountListResponse =
        withRawResponse().list(params, requestOptions).parse()

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        ManagedAccountService.WithRawResponse {

        private val errorHandler: Handler<HttpResponse> =
            errorHandler(errorBodyHandler(clientOptions.jsonMapper()))

        // Raw view of transactions, built once from this raw view's options.
        private val transactions: TransactionService.WithRawResponse by lazy {
            TransactionServiceImpl.WithRawResponseImpl(clientOptions)
        }

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): ManagedAccountService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        override fun transactions(): TransactionService.WithRawResponse = transactions

        private val retrieveHandler: Handler<ManagedAccountRetrieveResponse> =
            jsonHandler<ManagedAccountRetrieveResponse>(clientOptions.jsonMapper())

        override fun retrieve(
            params: ManagedAccountRetrieveParams,
            requestOptions: RequestOptions,
        ): HttpResponseFor<ManagedAccountRetrieveResponse> {
            // Rejects a missing maccId locally, before _pathParam(0) goes into the URL.
            checkRequired("maccId", params.maccId().getOrNull())
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.GET)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("managed_accounts", params._pathParam(0))
                    .build()
                    .prepare(clientOptions, params)
            // Combines per-call options with client-derived ones. responseValidation must end up
            // non-null, or the !! below throws.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            val response = clientOptions.httpClient().execute(request, requestOptions)
            // errorHandler runs before any decoding. The decoding lambda closes the response
            // whether or not decoding succeeds. Validation then runs on the decoded object, after
            // the close.
            return errorHandler.handle(response).parseable {
                response
                    .use { retrieveHandler.handle(it) }
                    .apply {
                        if (requestOptions.responseValidation!!) {
                            validate()
                        }
                    }
            }
        }

        private val listHandler: Handler<ManagedAccountListResponse> =
            jsonHandler<ManagedAccountListResponse>(clientOptions.jsonMapper())

        override fun list(
            params: ManagedAccountListParams,
            requestOptions: RequestOptions,
        ): HttpResponseFor<ManagedAccountListResponse> {
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.GET)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("managed_accounts")
                    .build()
                    .prepare(clientOptions, params)
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            val response = clientOptions.httpClient().execute(request, requestOptions)
            // Same steps as retrieve, except that no id is required and the path is only the
            // collection segment.
            return errorHandler.handle(response).parseable {
                response
                    .use { listHandler.handle(it) }
                    .apply {
                        if (requestOptions.responseValidation!!) {
                            validate()
                        }
                    }
            }
        }
    }
}

/*
 * Sends an asynchronous PUT to the elements/auth/entities path and exposes lazily created session
 * and phone verification sub-services. Every member builds on the same ClientOptions. The plain
 * update method hands the call to the raw-response view and then parses that view's result. The
 * raw view builds and prepares the request, runs it on the client's HTTP client, checks it for
 * errors, and decodes the JSON body. Setting withResponseValidation makes it also validate the
 * decoded value.
 */
package com.lorlevik.api.services.async.elements.auth

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.handlers.errorBodyHandler
import com.lorlevik.api.core.handlers.errorHandler
import com.lorlevik.api.core.handlers.jsonHandler
import com.lorlevik.api.core.http.HttpMethod
import com.lorlevik.api.core.http.HttpRequest
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.core.http.json
import com.lorlevik.api.core.http.parseable
import com.lorlevik.api.core.prepareAsync
import com.lorlevik.api.models.elements.auth.entities.EntityUpdateParams
import com.lorlevik.api.models.elements.auth.entities.EntityUpdateResponse
import com.lorlevik.api.services.async.elements.auth.entities.PhoneVerificationServiceAsync
import com.lorlevik.api.services.async.elements.auth.entities.PhoneVerificationServiceAsyncImpl
import com.lorlevik.api.services.async.elements.auth.entities.SessionServiceAsync
import com.lorlevik.api.services.async.elements.auth.entities.SessionServiceAsyncImpl
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

class EntityServiceAsyncImpl constructor(private val clientOptions: ClientOptions) :
    EntityServiceAsync {

    /**
     * Created on first use and then reused, so every call to update goes through one
     * WithRawResponseImpl that shares this instance's clientOptions.
     */
    private val withRawResponse: EntityServiceAsync.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    private val session: SessionServiceAsync by lazy { SessionServiceAsyncImpl(clientOptions) }

    private val phoneVerification: PhoneVerificationServiceAsync by lazy {
        PhoneVerificationServiceAsyncImpl(clientOptions)
    }

    override fun withRawResponse(): EntityServiceAsync.WithRawResponse = withRawResponse

    /**
     * Returns a new service built from the changed options. Its lazy sub-services and raw view are
     * therefore built again against those options instead of being reused from this one.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): EntityServiceAsync {
        val builder = clientOptions.toBuilder()
        modifier.accept(builder)
        val options = builder.build()
        return EntityServiceAsyncImpl(options)
    }

    override fun session(): SessionServiceAsync = session

    override fun phoneVerification(): PhoneVerificationServiceAsync = phoneVerification

    override fun update(
        params: EntityUpdateParams,
        requestOptions: RequestOptions,
    ): CompletableFuture<EntityUpdateResponse> =
        // put /elements/auth/entities
        withRawResponse().update(params, requestOptions).thenApply { response -> response.parse() }

    class WithRawResponseImpl constructor(private val clientOptions: ClientOptions) :
        EntityServiceAsync.WithRawResponse {

        /**
         * Applied to each response before the body is decoded, and it uses the same JSON mapper as
         * the success handler.
         */
        private val errorHandler: HttpResponse.Handler<HttpResponse> =
            errorHandler(errorBodyHandler(clientOptions.jsonMapper()))

        private val session: SessionServiceAsync.WithRawResponse by lazy {
            SessionServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        private val phoneVerification: PhoneVerificationServiceAsync.WithRawResponse by lazy {
            PhoneVerificationServiceAsyncImpl.WithRawResponseImpl(clientOptions)
        }

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): EntityServiceAsync.WithRawResponse {
            val builder = clientOptions.toBuilder()
            modifier.accept(builder)
            val options = builder.build()
            return WithRawResponseImpl(options)
        }

        override fun session(): SessionServiceAsync.WithRawResponse = session

        override fun phoneVerification(): PhoneVerificationServiceAsync.WithRawResponse =
            phoneVerification

        /**
         * Decodes the body as EntityUpdateResponse with the client's JSON mapper.
         */
        private val updateHandler: HttpResponse.Handler<EntityUpdateResponse> =
            jsonHandler<EntityUpdateResponse>(clientOptions.jsonMapper())

        override fun update(
            params: EntityUpdateParams,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<EntityUpdateResponse>> {
            // Serializes params._body() as the JSON body. prepareAsync then returns a future of
            // the finished request, built from clientOptions and params.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.PUT)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("elements", "auth", "entities")
                    .body(json(clientOptions.jsonMapper(), params._body()))
                    .build()
                    .prepareAsync(clientOptions, params)
            // Combines the per-call options with options derived from clientOptions. The result
            // feeds both the HTTP call and the validation switch below.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            // The request is sent only after preparation has finished, because the async
            // preparation and the send are chained in that order.
            return request.thenComposeAsync { request ->
                clientOptions.httpClient().executeAsync(request, requestOptions)
            }.thenApply { response ->
                errorHandler.handle(response).parseable {
                    // use closes the response once the handler has read it, including when
                    // decoding throws.
                    response.use { updateHandler.handle(it) }.also {
                        // The !! throws if responseValidation is null, so the combined options
                        // must have this flag set.
                        if (requestOptions.responseValidation!!) {
                            it.validate()
                        }
                    }
                }
            }
        }
    }
}

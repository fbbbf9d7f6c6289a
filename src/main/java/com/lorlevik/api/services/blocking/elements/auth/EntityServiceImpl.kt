/*
 * Sends the PUT request that updates auth entities, and hands out the session and
 * phone-verification sub-services, each in a plain and a raw-response form.
 * EntityServiceImpl.update calls WithRawResponseImpl.update and then parses the result, so request
 * building, error handling and validation happen only in the raw path. Both classes hold one
 * ClientOptions that every request and sub-service reads, and withOptions builds a new instance
 * around changed options.
 */
package com.lorlevik.api.services.blocking.elements.auth

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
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
import com.lorlevik.api.models.elements.auth.entities.EntityUpdateParams
import com.lorlevik.api.models.elements.auth.entities.EntityUpdateResponse
import com.lorlevik.api.services.blocking.elements.auth.entities.PhoneVerificationService
import com.lorlevik.api.services.blocking.elements.auth.entities.PhoneVerificationServiceImpl
import com.lorlevik.api.services.blocking.elements.auth.entities.SessionService
import com.lorlevik.api.services.blocking.elements.auth.entities.SessionServiceImpl
import java.util.function.Consumer

class EntityServiceImpl
internal constructor(
    private val clientOptions: ClientOptions,
) : EntityService {

    // Created on first use and then reused, so every update call on this instance goes through the
    // same raw-response object and its handlers.
    private val withRawResponse: EntityService.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    private val session: SessionService by lazy { SessionServiceImpl(clientOptions) }

    private val phoneVerification: PhoneVerificationService by lazy {
        PhoneVerificationServiceImpl(clientOptions)
    }

    override fun withRawResponse(): EntityService.WithRawResponse = withRawResponse

    // The new instance gets its own lazy sub-services built from the changed options, while the
    // sub-services already created here keep the old options.
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): EntityService =
        EntityServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun session(): SessionService = session

    override fun phoneVerification(): PhoneVerificationService = phoneVerification

    // Blocking form of the raw update: the HttpResponseFor it gets back is parsed into an
    // EntityUpdateResponse before this method returns.
    override fun update(
        params: EntityUpdateParams,
        requestOptions: RequestOptions,
    ): EntityUpdateResponse = withRawResponse().update(params, requestOptions).parse()

    class WithRawResponseImpl
    internal constructor(
        private val clientOptions: ClientOptions,
    ) : EntityService.WithRawResponse {

        // Built once per instance from the client's JSON mapper, and applied to every response
        // before the body is decoded.
        private val errorHandler: Handler<HttpResponse> =
            errorHandler(errorBodyHandler(clientOptions.jsonMapper()))

        private val session: SessionService.WithRawResponse by lazy {
            SessionServiceImpl.WithRawResponseImpl(clientOptions)
        }

        private val phoneVerification: PhoneVerificationService.WithRawResponse by lazy {
            PhoneVerificationServiceImpl.WithRawResponseImpl(clientOptions)
        }

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): EntityService.WithRawResponse =
            WithRawResponseImpl(
                clientOptions.toBuilder().apply(modifier::accept).build()
            )

        override fun session(): SessionService.WithRawResponse = session

        override fun phoneVerification(): PhoneVerificationService.WithRawResponse =
            phoneVerification

        // Decodes the response JSON into EntityUpdateResponse with the same mapper that serialised
        // the request body.
        private val updateHandler: Handler<EntityUpdateResponse> =
            jsonHandler<EntityUpdateResponse>(clientOptions.jsonMapper())

        override fun update(
            params: EntityUpdateParams,
            requestOptions: RequestOptions,
        ): HttpResponseFor<EntityUpdateResponse> {
            // The path resolves to baseUrl/elements/auth/entities, and the body is params._body()
            // as JSON; prepare then combines this request with the client options and params.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.PUT)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("elements", "auth", "entities")
                    .body(json(clientOptions.jsonMapper(), params._body()))
                    .build()
                    .prepare(clientOptions, params)
            // Shadows the parameter: from here on, any option the caller left unset is taken from
            // the client's own options.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            return clientOptions.httpClient().execute(request, requestOptions).let { response ->
                errorHandler.handle(response).parseable {
                    // use closes the response once the body has been decoded, even when decoding
                    // throws.
                    response
                        .use { updateHandler.handle(it) }
                        .apply {
                            // The !! needs responseValidation to be set once defaults are applied;
                            // when it is true, validate() runs on the parsed object before the
                            // response is returned.
                            if (requestOptions.responseValidation!!) {
                                validate()
                            }
                        }
                }
            }
        }
    }
}

/*
 * Sends a blocking POST to simulate/events with the params body as JSON and decodes the reply into
 * EventCreateResponse. create on the outer class delegates to the lazily built raw view and parses
 * its result. The raw view sends the request, runs the error handler over the reply and returns a
 * wrapper that decodes the body and validates it if enabled.
 */
package com.lorlevik.api.services.blocking.simulate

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
import com.lorlevik.api.models.simulate.events.EventCreateParams
import com.lorlevik.api.models.simulate.events.EventCreateResponse
import java.util.function.Consumer

class EventServiceImpl internal constructor(private val clientOptions: ClientOptions) :
    EventService {

    /**
     * Created once per service instance on first access, so its error and JSON handlers are built
     * at most once here.
     */
    private val withRawResponse: EventService.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    override fun withRawResponse(): EventService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): EventService =
        EventServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun create(
        params: EventCreateParams,
        requestOptions: RequestOptions,
    ): EventCreateResponse =
        withRawResponse().create(params, requestOptions).parse()

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        EventService.WithRawResponse {

        private val errorHandler: Handler<HttpResponse> =
            errorHandler(errorBodyHandler(clientOptions.jsonMapper()))

        override fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): EventService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        // Reads the success body with the client's JSON mapper, the same mapper that encodes the
        // request body below.
        private val createHandler: Handler<EventCreateResponse> =
            jsonHandler<EventCreateResponse>(clientOptions.jsonMapper())

        override fun create(
            params: EventCreateParams,
            requestOptions: RequestOptions,
        ): HttpResponseFor<EventCreateResponse> {
            // There is no path parameter, so nothing is checked before building; the body is
            // serialized from params._body() and the request is then prepared with the client
            // options and params.
            val request =
                HttpRequest.builder()
                    .method(HttpMethod.POST)
                    .baseUrl(clientOptions.baseUrl())
                    .addPathSegments("simulate", "events")
                    .body(json(clientOptions.jsonMapper(), params._body()))
                    .build()
                    .prepare(clientOptions, params)
            // The merged options replace the caller's argument for the rest of the method, which
            // covers both execute and the validation flag.
            val requestOptions = requestOptions.applyDefaults(RequestOptions.from(clientOptions))
            val response = clientOptions.httpClient().execute(request, requestOptions)
            return errorHandler.handle(response).parseable {
                // The response is closed after decoding, whether or not decoding succeeds.
                response
                    .use { createHandler.handle(it) }
                    .apply {
                        // Validation runs only when the merged options enable it, and it runs on
                        // the decoded model.
                        if (requestOptions.responseValidation!!) {
                            validate()
                        }
                    }
            }
        }
    }
}

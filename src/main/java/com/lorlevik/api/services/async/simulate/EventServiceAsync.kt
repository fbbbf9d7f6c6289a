package com.lorlevik.api.services.async.simulate

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.simulate.events.EventCreateParams
import com.lorlevik.api.models.simulate.events.EventCreateResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Simulated event creation. Every create overload funnels into create(params, requestOptions), the
 * only abstract one. A JsonValue body is wrapped with EventCreateParams.builder().body(body), and
 * a missing requestOptions becomes RequestOptions.none(). Java callers do not see Kotlin default
 * arguments, so the explicit one-argument overloads are what let them omit requestOptions.
 * WithRawResponse repeats the same overload set, returning HttpResponseFor around the response, so
 * both views must change together.
 */
interface EventServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): EventServiceAsync

    /** Creates a simulated event. */
    fun create(params: EventCreateParams): CompletableFuture<EventCreateResponse> =
        create(params, RequestOptions.none())

    /** @see create */
    fun create(
        params: EventCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<EventCreateResponse>

    /** @see create */
    fun create(
        body: JsonValue,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<EventCreateResponse> =
        create(EventCreateParams.builder().body(body).build(), requestOptions)

    /** @see create */
    fun create(body: JsonValue): CompletableFuture<EventCreateResponse> =
        create(body, RequestOptions.none())

    /** A view of [EventServiceAsync] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): EventServiceAsync.WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [EventServiceAsync.create].
         */
        fun create(
            params: EventCreateParams
        ): CompletableFuture<HttpResponseFor<EventCreateResponse>> =
            create(params, RequestOptions.none())

        /** @see create */
        fun create(
            params: EventCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<EventCreateResponse>>

        /**
         * @see create
         */
        fun create(
            body: JsonValue,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<EventCreateResponse>> =
            create(EventCreateParams.builder().body(body).build(), requestOptions)

        /** @see create */
        fun create(body: JsonValue): CompletableFuture<HttpResponseFor<EventCreateResponse>> =
            create(body, RequestOptions.none())
    }
}

package com.lorlevik.api.services.blocking.simulate

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.simulate.events.EventCreateParams
import com.lorlevik.api.models.simulate.events.EventCreateResponse
import java.util.function.Consumer

interface EventService {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): EventService

    /** Creates a simulated event. */
    fun create(params: EventCreateParams): EventCreateResponse =
        create(params, RequestOptions.none())

    /** @see [create] */
    fun create(
        params: EventCreateParams,
        requestOptions: RequestOptions = RequestOptions.none()
    ): EventCreateResponse

    /** @see [create] */
    fun create(
        body: JsonValue,
        requestOptions: RequestOptions = RequestOptions.none()
    ): EventCreateResponse = create(EventCreateParams.builder().body(body).build(), requestOptions)

    /** @see [create] */
    fun create(body: JsonValue): EventCreateResponse = create(body, RequestOptions.none())

    /**
     * A view of [EventService] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [EventService.create].
         */
        @MustBeClosed
        fun create(params: EventCreateParams): HttpResponseFor<EventCreateResponse> =
            create(params, RequestOptions.none())

        /** @see [create] */
        @MustBeClosed
        fun create(
            params: EventCreateParams,
            requestOptions: RequestOptions = RequestOptions.none()
        ): HttpResponseFor<EventCreateResponse>

        /** @see [create] */
        @MustBeClosed
        fun create(
            body: JsonValue,
            requestOptions: RequestOptions = RequestOptions.none()
        ): HttpResponseFor<EventCreateResponse> =
            create(EventCreateParams.builder().body(body).build(), requestOptions)

        /** @see [create] */
        @MustBeClosed
        fun create(body: JsonValue): HttpResponseFor<EventCreateResponse> =
            create(body, RequestOptions.none())
    }
}

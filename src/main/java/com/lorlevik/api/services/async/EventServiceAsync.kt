package com.lorlevik.api.services.async

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.events.EventListParams
import com.lorlevik.api.models.events.EventListResponse
import com.lorlevik.api.models.events.EventRetrieveParams
import com.lorlevik.api.models.events.EventRetrieveResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Every convenience overload here ends up in one of two abstract methods: retrieve(params,
 * requestOptions) or list(params, requestOptions). An implementation therefore supplies only those
 * two, plus withRawResponse and withOptions. The evtId forms set the ID on a builder taken from
 * params, so the evtId argument wins over any ID that params already holds. An argument left out
 * is filled with none(), for both the params and the request options. WithRawResponse follows the
 * same shape and the same defaults, but each future yields HttpResponseFor around the parsed type.
 * Keep the two overload sets matched when adding or changing a method, so both views accept the
 * same calls.
 */
interface EventServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each
     * method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): EventServiceAsync

    /**
     * Fetches an event by its ID.
     */
    fun retrieve(evtId: String): CompletableFuture<EventRetrieveResponse> =
        retrieve(evtId, EventRetrieveParams.none())

    /** @see retrieve */
    fun retrieve(
        evtId: String,
        params: EventRetrieveParams = EventRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<EventRetrieveResponse> =
        retrieve(params.toBuilder().evtId(evtId).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(
        evtId: String,
        params: EventRetrieveParams = EventRetrieveParams.none(),
    ): CompletableFuture<EventRetrieveResponse> =
        retrieve(evtId, params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        params: EventRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<EventRetrieveResponse>

    /** @see retrieve */
    fun retrieve(params: EventRetrieveParams): CompletableFuture<EventRetrieveResponse> =
        retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(evtId: String, requestOptions: RequestOptions): CompletableFuture<EventRetrieveResponse> =
        retrieve(evtId, EventRetrieveParams.none(), requestOptions)

    /**
     * Kotlin binds a call with no arguments to this overload, because it needs no default values,
     * rather than to the two defaulted list overloads below. Without it, list() would have to
     * choose between those two, which would be ambiguous. It sends EventListParams.none() with
     * RequestOptions.none(). The raw-response view repeats this overload for the same reason.
     */
    fun list(): CompletableFuture<EventListResponse> = list(EventListParams.none())

    /**
     * Fetches a list of events.
     */
    fun list(
        params: EventListParams = EventListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<EventListResponse>

    /** @see list */
    fun list(params: EventListParams = EventListParams.none()): CompletableFuture<EventListResponse> =
        list(params, RequestOptions.none())

    /** @see list */
    fun list(requestOptions: RequestOptions): CompletableFuture<EventListResponse> =
        list(EventListParams.none(), requestOptions)

    /**
     * A view of [EventServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [EventServiceAsync.retrieve].
         */
        fun retrieve(evtId: String): CompletableFuture<HttpResponseFor<EventRetrieveResponse>> =
            retrieve(evtId, EventRetrieveParams.none())

        /** @see retrieve */
        fun retrieve(
            evtId: String,
            params: EventRetrieveParams = EventRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<EventRetrieveResponse>> =
            retrieve(params.toBuilder().evtId(evtId).build(), requestOptions)

        /** @see retrieve */
        fun retrieve(
            evtId: String,
            params: EventRetrieveParams = EventRetrieveParams.none(),
        ): CompletableFuture<HttpResponseFor<EventRetrieveResponse>> =
            retrieve(evtId, params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            params: EventRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<EventRetrieveResponse>>

        /** @see retrieve */
        fun retrieve(
            params: EventRetrieveParams
        ): CompletableFuture<HttpResponseFor<EventRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            evtId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<EventRetrieveResponse>> =
            retrieve(evtId, EventRetrieveParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [EventServiceAsync.list].
         */
        fun list(): CompletableFuture<HttpResponseFor<EventListResponse>> =
            list(EventListParams.none())

        /** @see list */
        fun list(
            params: EventListParams = EventListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<EventListResponse>>

        /** @see list */
        fun list(
            params: EventListParams = EventListParams.none()
        ): CompletableFuture<HttpResponseFor<EventListResponse>> =
            list(params, RequestOptions.none())

        /** @see list */
        fun list(
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<EventListResponse>> =
            list(EventListParams.none(), requestOptions)
    }
}

package com.lorlevik.api.services.blocking

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.events.EventListParams
import com.lorlevik.api.models.events.EventListResponse
import com.lorlevik.api.models.events.EventRetrieveParams
import com.lorlevik.api.models.events.EventRetrieveResponse
import java.util.function.Consumer

interface EventService {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the provided options applied.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): EventService

    /** Get Event Details */
    fun retrieve(evtId: String): EventRetrieveResponse =
        retrieve(evtId, EventRetrieveParams.none())

    /** Get Event Details */
    fun retrieve(
        evtId: String,
        params: EventRetrieveParams = EventRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): EventRetrieveResponse =
        retrieve(params.toBuilder().evtId(evtId).build(), requestOptions)

    /** Get Event Details */
    fun retrieve(
        evtId: String,
        params: EventRetrieveParams = EventRetrieveParams.none(),
    ): EventRetrieveResponse = retrieve(evtId, params, RequestOptions.none())

    /** Get Event Details */
    fun retrieve(
        params: EventRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): EventRetrieveResponse

    /** Get Event Details */
    fun retrieve(params: EventRetrieveParams): EventRetrieveResponse =
        retrieve(params, RequestOptions.none())

    /** Get Event Details */
    fun retrieve(evtId: String, requestOptions: RequestOptions): EventRetrieveResponse =
        retrieve(evtId, EventRetrieveParams.none(), requestOptions)

    /** List Events */
    fun list(): EventListResponse = list(EventListParams.none())

    /** List Events */
    fun list(
        params: EventListParams = EventListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): EventListResponse

    /** List Events */
    fun list(params: EventListParams = EventListParams.none()): EventListResponse =
        list(params, RequestOptions.none())

    /** List Events */
    fun list(requestOptions: RequestOptions): EventListResponse =
        list(EventListParams.none(), requestOptions)

    /**
     * A view of [EventService] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the provided options applied.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [EventService.retrieve].
         */
        @MustBeClosed
        fun retrieve(evtId: String): HttpResponseFor<EventRetrieveResponse> =
            retrieve(evtId, EventRetrieveParams.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [EventService.retrieve].
         */
        @MustBeClosed
        fun retrieve(
            evtId: String,
            params: EventRetrieveParams = EventRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<EventRetrieveResponse> =
            retrieve(params.toBuilder().evtId(evtId).build(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [EventService.retrieve].
         */
        @MustBeClosed
        fun retrieve(
            evtId: String,
            params: EventRetrieveParams = EventRetrieveParams.none(),
        ): HttpResponseFor<EventRetrieveResponse> =
            retrieve(evtId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [EventService.retrieve].
         */
        @MustBeClosed
        fun retrieve(
            params: EventRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<EventRetrieveResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [EventService.retrieve].
         */
        @MustBeClosed
        fun retrieve(params: EventRetrieveParams): HttpResponseFor<EventRetrieveResponse> =
            retrieve(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [EventService.retrieve].
         */
        @MustBeClosed
        fun retrieve(
            evtId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<EventRetrieveResponse> =
            retrieve(evtId, EventRetrieveParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [EventService.list].
         */
        @MustBeClosed
        fun list(): HttpResponseFor<EventListResponse> = list(EventListParams.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [EventService.list].
         */
        @MustBeClosed
        fun list(
            params: EventListParams = EventListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<EventListResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [EventService.list].
         */
        @MustBeClosed
        fun list(
            params: EventListParams = EventListParams.none()
        ): HttpResponseFor<EventListResponse> = list(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [EventService.list].
         */
        @MustBeClosed
        fun list(requestOptions: RequestOptions): HttpResponseFor<EventListResponse> =
            list(EventListParams.none(), requestOptions)
    }
}

package com.lorlevik.api.services.blocking

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.forwardingrequests.ForwardingRequestCreateParams
import com.lorlevik.api.models.forwardingrequests.ForwardingRequestCreateResponse
import com.lorlevik.api.models.forwardingrequests.ForwardingRequestRetrieveParams
import com.lorlevik.api.models.forwardingrequests.ForwardingRequestRetrieveResponse
import java.util.function.Consumer

/** Creates and retrieves Forwarding Requests. */
interface ForwardingRequestService {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ForwardingRequestService

    /**
     * Create Forwarding Request
     *
     * Creates a new forwarding request.
     */
    fun create(params: ForwardingRequestCreateParams): ForwardingRequestCreateResponse =
        create(params, RequestOptions.none())

    /** @see [create] */
    fun create(
        params: ForwardingRequestCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ForwardingRequestCreateResponse

    /** @see [create] */
    fun create(
        body: JsonValue,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ForwardingRequestCreateResponse =
        create(ForwardingRequestCreateParams.builder().body(body).build(), requestOptions)

    /** @see [create] */
    fun create(body: JsonValue): ForwardingRequestCreateResponse =
        create(body, RequestOptions.none())

    /**
     * Get Forwarding Request
     *
     * Gets a Forwarding Request resource by ID.
     */
    fun retrieve(id: String): ForwardingRequestRetrieveResponse =
        retrieve(id, ForwardingRequestRetrieveParams.none())

    /** @see [retrieve] */
    fun retrieve(
        id: String,
        params: ForwardingRequestRetrieveParams = ForwardingRequestRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ForwardingRequestRetrieveResponse =
        retrieve(params.toBuilder().id(id).build(), requestOptions)

    /** @see [retrieve] */
    fun retrieve(
        id: String,
        params: ForwardingRequestRetrieveParams = ForwardingRequestRetrieveParams.none(),
    ): ForwardingRequestRetrieveResponse = retrieve(id, params, RequestOptions.none())

    /** @see [retrieve] */
    fun retrieve(
        params: ForwardingRequestRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ForwardingRequestRetrieveResponse

    /** @see [retrieve] */
    fun retrieve(params: ForwardingRequestRetrieveParams): ForwardingRequestRetrieveResponse =
        retrieve(params, RequestOptions.none())

    /** @see [retrieve] */
    fun retrieve(id: String, requestOptions: RequestOptions): ForwardingRequestRetrieveResponse =
        retrieve(id, ForwardingRequestRetrieveParams.none(), requestOptions)

    /**
     * A view of [ForwardingRequestService] that provides access to raw HTTP responses for each
     * method.
     */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ForwardingRequestService.create].
         */
        @MustBeClosed
        fun create(
            params: ForwardingRequestCreateParams
        ): HttpResponseFor<ForwardingRequestCreateResponse> = create(params, RequestOptions.none())

        /** @see [create] */
        @MustBeClosed
        fun create(
            params: ForwardingRequestCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ForwardingRequestCreateResponse>

        /** @see [create] */
        @MustBeClosed
        fun create(
            body: JsonValue,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ForwardingRequestCreateResponse> =
            create(ForwardingRequestCreateParams.builder().body(body).build(), requestOptions)

        /** @see [create] */
        @MustBeClosed
        fun create(body: JsonValue): HttpResponseFor<ForwardingRequestCreateResponse> =
            create(body, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ForwardingRequestService.retrieve].
         */
        @MustBeClosed
        fun retrieve(id: String): HttpResponseFor<ForwardingRequestRetrieveResponse> =
            retrieve(id, ForwardingRequestRetrieveParams.none())

        /** @see [retrieve] */
        @MustBeClosed
        fun retrieve(
            id: String,
            params: ForwardingRequestRetrieveParams = ForwardingRequestRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ForwardingRequestRetrieveResponse> =
            retrieve(params.toBuilder().id(id).build(), requestOptions)

        /** @see [retrieve] */
        @MustBeClosed
        fun retrieve(
            id: String,
            params: ForwardingRequestRetrieveParams = ForwardingRequestRetrieveParams.none(),
        ): HttpResponseFor<ForwardingRequestRetrieveResponse> =
            retrieve(id, params, RequestOptions.none())

        /** @see [retrieve] */
        @MustBeClosed
        fun retrieve(
            params: ForwardingRequestRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ForwardingRequestRetrieveResponse>

        /** @see [retrieve] */
        @MustBeClosed
        fun retrieve(
            params: ForwardingRequestRetrieveParams
        ): HttpResponseFor<ForwardingRequestRetrieveResponse> =
            retrieve(params, RequestOptions.none())

        /** @see [retrieve] */
        @MustBeClosed
        fun retrieve(
            id: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<ForwardingRequestRetrieveResponse> =
            retrieve(id, ForwardingRequestRetrieveParams.none(), requestOptions)
    }
}

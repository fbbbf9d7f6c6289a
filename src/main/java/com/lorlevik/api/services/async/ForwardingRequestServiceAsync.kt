package com.lorlevik.api.services.async

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.forwardingrequests.ForwardingRequestCreateParams
import com.lorlevik.api.models.forwardingrequests.ForwardingRequestCreateResponse
import com.lorlevik.api.models.forwardingrequests.ForwardingRequestRetrieveParams
import com.lorlevik.api.models.forwardingrequests.ForwardingRequestRetrieveResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

interface ForwardingRequestServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ForwardingRequestServiceAsync

    /** @see create */
    fun create(
        params: ForwardingRequestCreateParams
    ): CompletableFuture<ForwardingRequestCreateResponse> = create(params, RequestOptions.none())

    /** Creates a Forwarding Request. */
    fun create(
        params: ForwardingRequestCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ForwardingRequestCreateResponse>

    /** @see create */
    fun create(
        body: JsonValue,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ForwardingRequestCreateResponse> =
        create(ForwardingRequestCreateParams.builder().body(body).build(), requestOptions)

    /** @see create */
    fun create(body: JsonValue): CompletableFuture<ForwardingRequestCreateResponse> =
        create(body, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(id: String): CompletableFuture<ForwardingRequestRetrieveResponse> =
        retrieve(id, ForwardingRequestRetrieveParams.none())

    /** Retrieves an existing Forwarding Request by id. */
    fun retrieve(
        id: String,
        params: ForwardingRequestRetrieveParams = ForwardingRequestRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ForwardingRequestRetrieveResponse> =
        retrieve(params.toBuilder().id(id).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(
        id: String,
        params: ForwardingRequestRetrieveParams = ForwardingRequestRetrieveParams.none(),
    ): CompletableFuture<ForwardingRequestRetrieveResponse> =
        retrieve(id, params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        params: ForwardingRequestRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ForwardingRequestRetrieveResponse>

    /** @see retrieve */
    fun retrieve(
        params: ForwardingRequestRetrieveParams
    ): CompletableFuture<ForwardingRequestRetrieveResponse> =
        retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        id: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<ForwardingRequestRetrieveResponse> =
        retrieve(id, ForwardingRequestRetrieveParams.none(), requestOptions)

    /**
     * A view of [ForwardingRequestServiceAsync] that provides access to raw HTTP responses for each
     * method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): ForwardingRequestServiceAsync.WithRawResponse

        /** @see create */
        fun create(
            params: ForwardingRequestCreateParams
        ): CompletableFuture<HttpResponseFor<ForwardingRequestCreateResponse>> =
            create(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ForwardingRequestServiceAsync.create].
         */
        fun create(
            params: ForwardingRequestCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ForwardingRequestCreateResponse>>

        /** @see create */
        fun create(
            body: JsonValue,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ForwardingRequestCreateResponse>> =
            create(ForwardingRequestCreateParams.builder().body(body).build(), requestOptions)

        /** @see create */
        fun create(
            body: JsonValue
        ): CompletableFuture<HttpResponseFor<ForwardingRequestCreateResponse>> =
            create(body, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            id: String
        ): CompletableFuture<HttpResponseFor<ForwardingRequestRetrieveResponse>> =
            retrieve(id, ForwardingRequestRetrieveParams.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ForwardingRequestServiceAsync.retrieve].
         */
        fun retrieve(
            id: String,
            params: ForwardingRequestRetrieveParams =
                ForwardingRequestRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ForwardingRequestRetrieveResponse>> =
            retrieve(params.toBuilder().id(id).build(), requestOptions)

        /** @see retrieve */
        fun retrieve(
            id: String,
            params: ForwardingRequestRetrieveParams =
                ForwardingRequestRetrieveParams.none(),
        ): CompletableFuture<HttpResponseFor<ForwardingRequestRetrieveResponse>> =
            retrieve(id, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ForwardingRequestServiceAsync.retrieve].
         */
        fun retrieve(
            params: ForwardingRequestRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ForwardingRequestRetrieveResponse>>

        /** @see retrieve */
        fun retrieve(
            params: ForwardingRequestRetrieveParams
        ): CompletableFuture<HttpResponseFor<ForwardingRequestRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            id: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<ForwardingRequestRetrieveResponse>> =
            retrieve(id, ForwardingRequestRetrieveParams.none(), requestOptions)
    }
}

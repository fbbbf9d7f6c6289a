package com.lorlevik.api.services.blocking.elements.auth.accounts

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.auth.accounts.consent.ConsentCreateParams
import com.lorlevik.api.models.elements.auth.accounts.consent.ConsentCreateResponse
import com.lorlevik.api.models.elements.auth.accounts.consent.ConsentRetrieveParams
import com.lorlevik.api.models.elements.auth.accounts.consent.ConsentRetrieveResponse
import java.util.function.Consumer

interface ConsentService {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the provided client options modifier applied to it.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ConsentService

    /** Creates a Consent. */
    fun create(params: ConsentCreateParams): ConsentCreateResponse =
        create(params, RequestOptions.none())

    /** @see create */
    fun create(
        params: ConsentCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ConsentCreateResponse

    /** @see create */
    fun create(
        body: JsonValue,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ConsentCreateResponse =
        create(ConsentCreateParams.builder().body(body).build(), requestOptions)

    /** @see create */
    fun create(body: JsonValue): ConsentCreateResponse = create(body, RequestOptions.none())

    /** Returns the details of an existing Consent. */
    fun retrieve(): ConsentRetrieveResponse = retrieve(ConsentRetrieveParams.none())

    /** @see retrieve */
    fun retrieve(
        params: ConsentRetrieveParams = ConsentRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ConsentRetrieveResponse

    /** @see retrieve */
    fun retrieve(
        params: ConsentRetrieveParams = ConsentRetrieveParams.none()
    ): ConsentRetrieveResponse = retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(requestOptions: RequestOptions): ConsentRetrieveResponse =
        retrieve(ConsentRetrieveParams.none(), requestOptions)

    /**
     * A view of [ConsentService] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the provided client options modifier applied to it.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ConsentService.create].
         */
        @MustBeClosed
        fun create(params: ConsentCreateParams): HttpResponseFor<ConsentCreateResponse> =
            create(params, RequestOptions.none())

        /** @see create */
        @MustBeClosed
        fun create(
            params: ConsentCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ConsentCreateResponse>

        /** @see create */
        @MustBeClosed
        fun create(
            body: JsonValue,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ConsentCreateResponse> =
            create(ConsentCreateParams.builder().body(body).build(), requestOptions)

        /** @see create */
        @MustBeClosed
        fun create(body: JsonValue): HttpResponseFor<ConsentCreateResponse> =
            create(body, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ConsentService.retrieve].
         */
        @MustBeClosed
        fun retrieve(): HttpResponseFor<ConsentRetrieveResponse> =
            retrieve(ConsentRetrieveParams.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            params: ConsentRetrieveParams = ConsentRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ConsentRetrieveResponse>

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            params: ConsentRetrieveParams = ConsentRetrieveParams.none()
        ): HttpResponseFor<ConsentRetrieveResponse> = retrieve(params, RequestOptions.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(requestOptions: RequestOptions): HttpResponseFor<ConsentRetrieveResponse> =
            retrieve(ConsentRetrieveParams.none(), requestOptions)
    }
}

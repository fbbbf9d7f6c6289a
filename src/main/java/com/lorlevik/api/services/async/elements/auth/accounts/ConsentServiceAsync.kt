package com.lorlevik.api.services.async.elements.auth.accounts

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.auth.accounts.consent.ConsentCreateParams
import com.lorlevik.api.models.elements.auth.accounts.consent.ConsentCreateResponse
import com.lorlevik.api.models.elements.auth.accounts.consent.ConsentRetrieveParams
import com.lorlevik.api.models.elements.auth.accounts.consent.ConsentRetrieveResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Every overload here returns a CompletableFuture and ends up in one of two abstract methods:
 * create(params, requestOptions) or retrieve(params, requestOptions). An implementation only has
 * to supply those two, plus withRawResponse and withOptions. Any default behaviour added to a
 * convenience overload is bypassed by callers who pass both arguments. Omitted arguments become
 * RequestOptions.none() and ConsentRetrieveParams.none(), so a call like retrieve() is the same as
 * retrieve(ConsentRetrieveParams.none(), RequestOptions.none()).
 */
interface ConsentServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the provided client options modifier applied.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ConsentServiceAsync

    fun create(params: ConsentCreateParams): CompletableFuture<ConsentCreateResponse> =
        create(params, RequestOptions.none())

    /** @see create */
    fun create(
        params: ConsentCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ConsentCreateResponse>

    /** @see create */
    fun create(
        body: JsonValue,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ConsentCreateResponse> =
        create(ConsentCreateParams.builder().body(body).build(), requestOptions)

    /** @see create */
    fun create(body: JsonValue): CompletableFuture<ConsentCreateResponse> =
        create(body, RequestOptions.none())

    /** Retrieve information about an Account Consent */
    fun retrieve(): CompletableFuture<ConsentRetrieveResponse> =
        retrieve(ConsentRetrieveParams.none())

    /** @see retrieve */
    fun retrieve(
        params: ConsentRetrieveParams = ConsentRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ConsentRetrieveResponse>

    /** @see retrieve */
    fun retrieve(
        params: ConsentRetrieveParams = ConsentRetrieveParams.none()
    ): CompletableFuture<ConsentRetrieveResponse> = retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(requestOptions: RequestOptions): CompletableFuture<ConsentRetrieveResponse> =
        retrieve(ConsentRetrieveParams.none(), requestOptions)

    /**
     * A view of [ConsentServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the provided client options modifier applied.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ConsentServiceAsync.create].
         */
        fun create(
            params: ConsentCreateParams
        ): CompletableFuture<HttpResponseFor<ConsentCreateResponse>> =
            create(params, RequestOptions.none())

        /** @see create */
        fun create(
            params: ConsentCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ConsentCreateResponse>>

        /** @see create */
        fun create(
            body: JsonValue,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ConsentCreateResponse>> =
            create(ConsentCreateParams.builder().body(body).build(), requestOptions)

        /** @see create */
        fun create(body: JsonValue): CompletableFuture<HttpResponseFor<ConsentCreateResponse>> =
            create(body, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ConsentServiceAsync.retrieve].
         */
        fun retrieve(): CompletableFuture<HttpResponseFor<ConsentRetrieveResponse>> =
            retrieve(ConsentRetrieveParams.none())

        /** @see retrieve */
        fun retrieve(
            params: ConsentRetrieveParams = ConsentRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ConsentRetrieveResponse>>

        /** @see retrieve */
        fun retrieve(
            params: ConsentRetrieveParams = ConsentRetrieveParams.none()
        ): CompletableFuture<HttpResponseFor<ConsentRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<ConsentRetrieveResponse>> =
            retrieve(ConsentRetrieveParams.none(), requestOptions)
    }
}

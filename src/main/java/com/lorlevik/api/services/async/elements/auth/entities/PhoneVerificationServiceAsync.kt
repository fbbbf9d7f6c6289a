package com.lorlevik.api.services.async.elements.auth.entities

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.auth.entities.phoneverification.PhoneVerificationCreateParams
import com.lorlevik.api.models.elements.auth.entities.phoneverification.PhoneVerificationCreateResponse
import com.lorlevik.api.models.elements.auth.entities.phoneverification.PhoneVerificationUpdateParams
import com.lorlevik.api.models.elements.auth.entities.phoneverification.PhoneVerificationUpdateResponse

import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Only the two-argument create and update, withOptions and withRawResponse are abstract. Every
 * other overload fills in none() defaults and forwards, so implementations never see a shorter
 * form.
 */
interface PhoneVerificationServiceAsync {

    /**
     * Access raw HTTP responses for endpoints.
     */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service that applies the given `modifier` to the [ClientOptions]. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): PhoneVerificationServiceAsync

    fun create(): CompletableFuture<PhoneVerificationCreateResponse> =
        create(PhoneVerificationCreateParams.none())

    /**
     * The full form that every create overload reaches. With no arguments it sends empty params
     * and default request options.
     */
    fun create(
        params: PhoneVerificationCreateParams = PhoneVerificationCreateParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<PhoneVerificationCreateResponse>

    /**
     * Same as passing RequestOptions.none() to the two-argument form, so per-request settings fall
     * back to those of withOptions.
     */
    fun create(
        params: PhoneVerificationCreateParams = PhoneVerificationCreateParams.none()
    ): CompletableFuture<PhoneVerificationCreateResponse> = create(params, RequestOptions.none())

    /**
     * Keeps default params while overriding request options, such as for a single call.
     */
    fun create(requestOptions: RequestOptions): CompletableFuture<PhoneVerificationCreateResponse> =
        create(PhoneVerificationCreateParams.none(), requestOptions)

    /**
     * Update has no no-argument form, because PhoneVerificationUpdateParams has no none() here and
     * a params or body value is always required.
     */
    fun update(params: PhoneVerificationUpdateParams): CompletableFuture<PhoneVerificationUpdateResponse> =
        update(params, RequestOptions.none())

    /**
     * The full form that every update overload reaches.
     */
    fun update(
        params: PhoneVerificationUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<PhoneVerificationUpdateResponse>

    /**
     * Wraps a raw JSON body in params with only the body set. No other fields are added.
     */
    fun update(
        body: JsonValue,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<PhoneVerificationUpdateResponse> =
        update(PhoneVerificationUpdateParams.builder().body(body).build(), requestOptions)

    /**
     * Sends the raw body with default request options.
     */
    fun update(body: JsonValue): CompletableFuture<PhoneVerificationUpdateResponse> =
        update(body, RequestOptions.none())

    /**
     * A view of [PhoneVerificationServiceAsync] that provides access to raw HTTP responses for each
     * method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service that applies the given `modifier` to the [ClientOptions].
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PhoneVerificationServiceAsync.create].
         */
        fun create(): CompletableFuture<HttpResponseFor<PhoneVerificationCreateResponse>> =
            create(PhoneVerificationCreateParams.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PhoneVerificationServiceAsync.create].
         */
        fun create(
            params: PhoneVerificationCreateParams = PhoneVerificationCreateParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<PhoneVerificationCreateResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PhoneVerificationServiceAsync.create].
         */
        fun create(
            params: PhoneVerificationCreateParams = PhoneVerificationCreateParams.none()
        ): CompletableFuture<HttpResponseFor<PhoneVerificationCreateResponse>> =
            create(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PhoneVerificationServiceAsync.create].
         */
        fun create(
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<PhoneVerificationCreateResponse>> =
            create(PhoneVerificationCreateParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PhoneVerificationServiceAsync.update].
         */
        fun update(
            params: PhoneVerificationUpdateParams
        ): CompletableFuture<HttpResponseFor<PhoneVerificationUpdateResponse>> =
            update(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PhoneVerificationServiceAsync.update].
         */
        fun update(
            params: PhoneVerificationUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<PhoneVerificationUpdateResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PhoneVerificationServiceAsync.update].
         */
        fun update(
            body: JsonValue,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<PhoneVerificationUpdateResponse>> =
            update(PhoneVerificationUpdateParams.builder().body(body).build(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PhoneVerificationServiceAsync.update].
         */
        fun update(
            body: JsonValue
        ): CompletableFuture<HttpResponseFor<PhoneVerificationUpdateResponse>> =
            update(body, RequestOptions.none())
    }
}

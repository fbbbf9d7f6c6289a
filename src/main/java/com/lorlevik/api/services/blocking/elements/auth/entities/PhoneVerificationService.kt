package com.lorlevik.api.services.blocking.elements.auth.entities

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.auth.entities.phoneverification.PhoneVerificationCreateParams
import com.lorlevik.api.models.elements.auth.entities.phoneverification.PhoneVerificationCreateResponse
import com.lorlevik.api.models.elements.auth.entities.phoneverification.PhoneVerificationUpdateParams
import com.lorlevik.api.models.elements.auth.entities.phoneverification.PhoneVerificationUpdateResponse
import java.util.function.Consumer

/**
 * Blocking client for phone verifications. Every convenience overload funnels into the
 * two-argument create or update, so implementations only supply those two.
 */
interface PhoneVerificationService {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): PhoneVerificationService

    /**
     * Separate no-argument overloads exist because Java callers cannot use Kotlin default
     * arguments. Each missing part is filled with its none() value.
     */
    fun create(): PhoneVerificationCreateResponse = create(PhoneVerificationCreateParams.none())

    /** Create a phone verification. */
    fun create(
        params: PhoneVerificationCreateParams = PhoneVerificationCreateParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): PhoneVerificationCreateResponse

    /**
     * A call with no arguments resolves to the zero-parameter create above, not this one.
     */
    fun create(
        params: PhoneVerificationCreateParams = PhoneVerificationCreateParams.none()
    ): PhoneVerificationCreateResponse = create(params, RequestOptions.none())

    fun create(requestOptions: RequestOptions): PhoneVerificationCreateResponse =
        create(PhoneVerificationCreateParams.none(), requestOptions)

    /**
     * Unlike create, update has no no-argument form. A params object or a body is always required.
     */
    fun update(params: PhoneVerificationUpdateParams): PhoneVerificationUpdateResponse =
        update(params, RequestOptions.none())

    /** Update a phone verification. */
    fun update(
        params: PhoneVerificationUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): PhoneVerificationUpdateResponse

    /**
     * Wraps the given JSON as the entire request body. No other update parameters are set.
     */
    fun update(
        body: JsonValue,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): PhoneVerificationUpdateResponse = update(PhoneVerificationUpdateParams.builder().body(body).build(), requestOptions)

    fun update(body: JsonValue): PhoneVerificationUpdateResponse =
        update(body, RequestOptions.none())

    /**
     * A view of [PhoneVerificationService] that provides access to raw HTTP responses for each
     * method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        // Error Prone's @MustBeClosed requires the caller to close the returned response, for
        // example with use or try-with-resources. Otherwise the underlying HTTP response stays
        // open. This applies to every raw overload.
        @MustBeClosed
        fun create(): HttpResponseFor<PhoneVerificationCreateResponse> =
            create(PhoneVerificationCreateParams.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PhoneVerificationService.create].
         */
        @MustBeClosed
        fun create(
            params: PhoneVerificationCreateParams = PhoneVerificationCreateParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<PhoneVerificationCreateResponse>

        @MustBeClosed
        fun create(
            params: PhoneVerificationCreateParams = PhoneVerificationCreateParams.none()
        ): HttpResponseFor<PhoneVerificationCreateResponse> = create(params, RequestOptions.none())

        @MustBeClosed
        fun create(requestOptions: RequestOptions): HttpResponseFor<PhoneVerificationCreateResponse> =
            create(PhoneVerificationCreateParams.none(), requestOptions)

        @MustBeClosed
        fun update(params: PhoneVerificationUpdateParams): HttpResponseFor<PhoneVerificationUpdateResponse> =
            update(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PhoneVerificationService.update].
         */
        @MustBeClosed
        fun update(
            params: PhoneVerificationUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<PhoneVerificationUpdateResponse>

        // Builds the same params as the non-raw body overload, so both views send identical
        // requests.
        @MustBeClosed
        fun update(
            body: JsonValue,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<PhoneVerificationUpdateResponse> = update(PhoneVerificationUpdateParams.builder().body(body).build(), requestOptions)

        @MustBeClosed
        fun update(body: JsonValue): HttpResponseFor<PhoneVerificationUpdateResponse> =
            update(body, RequestOptions.none())
    }
}

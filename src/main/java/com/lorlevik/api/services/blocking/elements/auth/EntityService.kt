package com.lorlevik.api.services.blocking.elements.auth

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.auth.entities.EntityUpdateParams
import com.lorlevik.api.models.elements.auth.entities.EntityUpdateResponse
import com.lorlevik.api.services.blocking.elements.auth.entities.PhoneVerificationService
import com.lorlevik.api.services.blocking.elements.auth.entities.SessionService
import java.util.function.Consumer

/** Updates the authenticating entity; reaches its session and phone verification. */
interface EntityService {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): EntityService

    fun session(): SessionService

    fun phoneVerification(): PhoneVerificationService

    /** Updates the authenticating entity. */
    fun update(params: EntityUpdateParams): EntityUpdateResponse = update(params, RequestOptions.none())

    /** @see update */
    fun update(
        params: EntityUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): EntityUpdateResponse

    /** @see update */
    fun update(
        body: JsonValue,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): EntityUpdateResponse = update(EntityUpdateParams.builder().body(body).build(), requestOptions)

    /** @see update */
    fun update(body: JsonValue): EntityUpdateResponse = update(body, RequestOptions.none())

    /** A view of [EntityService] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        fun session(): SessionService.WithRawResponse

        fun phoneVerification(): PhoneVerificationService.WithRawResponse

        /** Returns a raw HTTP response, but is otherwise the same as [EntityService.update]. */
        @MustBeClosed
        fun update(params: EntityUpdateParams): HttpResponseFor<EntityUpdateResponse> =
            update(params, RequestOptions.none())

        /** @see update */
        @MustBeClosed
        fun update(
            params: EntityUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<EntityUpdateResponse>

        /** @see update */
        @MustBeClosed
        fun update(
            body: JsonValue,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<EntityUpdateResponse> =
            update(EntityUpdateParams.builder().body(body).build(), requestOptions)

        /** @see update */
        @MustBeClosed
        fun update(body: JsonValue): HttpResponseFor<EntityUpdateResponse> = update(body, RequestOptions.none())
    }
}

package com.lorlevik.api.services.async.elements.auth

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.auth.entities.EntityUpdateParams
import com.lorlevik.api.models.elements.auth.entities.EntityUpdateResponse
import com.lorlevik.api.services.async.elements.auth.entities.PhoneVerificationServiceAsync
import com.lorlevik.api.services.async.elements.auth.entities.SessionServiceAsync

import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Every update overload ends in update(params, requestOptions), so an implementation needs to
 * supply only that one. The JsonValue forms wrap the body in EntityUpdateParams with no other
 * field set.
 */
interface EntityServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the provided options applied.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): EntityServiceAsync

    fun session(): SessionServiceAsync

    fun phoneVerification(): PhoneVerificationServiceAsync

    /**
     * Kotlin default arguments are not visible from Java, so this overload gives Java callers a
     * one-argument form. Kotlin calls with only params also pick this overload over the defaulted
     * one.
     */
    fun update(params: EntityUpdateParams): CompletableFuture<EntityUpdateResponse> =
        update(params, RequestOptions.none())

    /** @see update */
    fun update(
        params: EntityUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<EntityUpdateResponse>

    /** @see update */
    fun update(
        body: JsonValue,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<EntityUpdateResponse> =
        update(EntityUpdateParams.builder().body(body).build(), requestOptions)

    /** @see update */
    fun update(body: JsonValue): CompletableFuture<EntityUpdateResponse> =
        update(body, RequestOptions.none())

    /**
     * A view of [EntityServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the provided options applied.
         */
        fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): EntityServiceAsync.WithRawResponse

        // Returns the raw-response view of the session sub-service, unlike
        // EntityServiceAsync.session(), so calls through it also yield HttpResponseFor.
        fun session(): SessionServiceAsync.WithRawResponse

        // Raw-response view, matching session() above.
        fun phoneVerification(): PhoneVerificationServiceAsync.WithRawResponse

        /**
         * Returns a raw HTTP response for [EntityServiceAsync.update].
         */
        fun update(
            params: EntityUpdateParams
        ): CompletableFuture<HttpResponseFor<EntityUpdateResponse>> =
            update(params, RequestOptions.none())

        /** @see update */
        fun update(
            params: EntityUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<EntityUpdateResponse>>

        /** @see update */
        fun update(
            body: JsonValue,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<EntityUpdateResponse>> =
            update(EntityUpdateParams.builder().body(body).build(), requestOptions)

        /** @see update */
        fun update(body: JsonValue): CompletableFuture<HttpResponseFor<EntityUpdateResponse>> =
            update(body, RequestOptions.none())
    }
}

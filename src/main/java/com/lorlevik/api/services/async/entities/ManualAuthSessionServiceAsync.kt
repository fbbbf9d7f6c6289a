package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.manualauthsession.ManualAuthSessionCreateParams
import com.lorlevik.api.models.entities.manualauthsession.ManualAuthSessionCreateResponse
import com.lorlevik.api.models.entities.manualauthsession.ManualAuthSessionUpdateParams
import com.lorlevik.api.models.entities.manualauthsession.ManualAuthSessionUpdateResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Every overload ends in create(params, requestOptions) or update(params, requestOptions), so an
 * implementation only supplies those two, plus withRawResponse and withOptions.
 */
interface ManualAuthSessionServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service that modifies the request according to [modifier]. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ManualAuthSessionServiceAsync

    /**
     * Java callers cannot use Kotlin default arguments, so this overload passes
     * RequestOptions.none() explicitly.
     */
    fun create(
        entityId: String,
        params: ManualAuthSessionCreateParams,
    ): CompletableFuture<ManualAuthSessionCreateResponse> =
        create(entityId, params, RequestOptions.none())

    /**
     * The entityId argument takes precedence: the request is built from params with its entityId
     * set to this value, so any entityId already in params is replaced.
     */
    fun create(
        entityId: String,
        params: ManualAuthSessionCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ManualAuthSessionCreateResponse> =
        create(params.toBuilder().entityId(entityId).build(), requestOptions)

    /**
     * Here params must already carry the entityId; nothing fills it in on this path.
     */
    fun create(
        params: ManualAuthSessionCreateParams
    ): CompletableFuture<ManualAuthSessionCreateResponse> = create(params, RequestOptions.none())

    /** Create a new Manual Auth session for the specified `entity_id`. */
    fun create(
        params: ManualAuthSessionCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ManualAuthSessionCreateResponse>

    fun update(
        entityId: String,
        params: ManualAuthSessionUpdateParams,
    ): CompletableFuture<ManualAuthSessionUpdateResponse> =
        update(entityId, params, RequestOptions.none())

    /**
     * The entityId argument replaces any entityId already set in params before the request is
     * sent.
     */
    fun update(
        entityId: String,
        params: ManualAuthSessionUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ManualAuthSessionUpdateResponse> =
        update(params.toBuilder().entityId(entityId).build(), requestOptions)

    fun update(
        params: ManualAuthSessionUpdateParams
    ): CompletableFuture<ManualAuthSessionUpdateResponse> = update(params, RequestOptions.none())

    /** Update a manual auth session. */
    fun update(
        params: ManualAuthSessionUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ManualAuthSessionUpdateResponse>

    /** A view of [ManualAuthSessionServiceAsync] that provides access to raw HTTP responses. */
    interface WithRawResponse {

        /**
         * Returns a view of this service that modifies the request according to [modifier].
         *
         * The modifier is a function that receives a [ClientOptions.Builder] which can be
         * configured.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        fun create(
            entityId: String,
            params: ManualAuthSessionCreateParams,
        ): CompletableFuture<HttpResponseFor<ManualAuthSessionCreateResponse>> =
            create(entityId, params, RequestOptions.none())

        // As with the plain create, this entityId replaces the one in params, so both views
        // address the same session for the same arguments.
        fun create(
            entityId: String,
            params: ManualAuthSessionCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ManualAuthSessionCreateResponse>> =
            create(params.toBuilder().entityId(entityId).build(), requestOptions)

        fun create(
            params: ManualAuthSessionCreateParams
        ): CompletableFuture<HttpResponseFor<ManualAuthSessionCreateResponse>> =
            create(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ManualAuthSessionServiceAsync.create].
         */
        fun create(
            params: ManualAuthSessionCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ManualAuthSessionCreateResponse>>

        fun update(
            entityId: String,
            params: ManualAuthSessionUpdateParams,
        ): CompletableFuture<HttpResponseFor<ManualAuthSessionUpdateResponse>> =
            update(entityId, params, RequestOptions.none())

        // This entityId replaces the one in params, matching the plain update.
        fun update(
            entityId: String,
            params: ManualAuthSessionUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ManualAuthSessionUpdateResponse>> =
            update(params.toBuilder().entityId(entityId).build(), requestOptions)

        fun update(
            params: ManualAuthSessionUpdateParams
        ): CompletableFuture<HttpResponseFor<ManualAuthSessionUpdateResponse>> =
            update(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ManualAuthSessionServiceAsync.update].
         */
        fun update(
            params: ManualAuthSessionUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ManualAuthSessionUpdateResponse>>
    }
}

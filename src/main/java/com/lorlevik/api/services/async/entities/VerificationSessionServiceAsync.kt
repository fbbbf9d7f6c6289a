package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.verificationsessions.VerificationSessionCreateParams
import com.lorlevik.api.models.entities.verificationsessions.VerificationSessionCreateResponse
import com.lorlevik.api.models.entities.verificationsessions.VerificationSessionListParams
import com.lorlevik.api.models.entities.verificationsessions.VerificationSessionListResponse
import com.lorlevik.api.models.entities.verificationsessions.VerificationSessionRetrieveParams
import com.lorlevik.api.models.entities.verificationsessions.VerificationSessionRetrieveResponse
import com.lorlevik.api.models.entities.verificationsessions.VerificationSessionUpdateParams
import com.lorlevik.api.models.entities.verificationsessions.VerificationSessionUpdateResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

interface VerificationSessionServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): VerificationSessionServiceAsync.WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(
        modifier: Consumer<ClientOptions.Builder>
    ): VerificationSessionServiceAsync

    /** Creates a verification session for the given entity. */
    fun create(
        entityId: String,
        params: VerificationSessionCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<VerificationSessionCreateResponse> =
        create(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** Creates a verification session. */
    fun create(
        params: VerificationSessionCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<VerificationSessionCreateResponse>

    /** Get details of a Verification Session */
    fun retrieve(
        evfId: String,
        params: VerificationSessionRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<VerificationSessionRetrieveResponse> =
        retrieve(params.toBuilder().evfId(evfId).build(), requestOptions)

    /** Get details of a Verification Session */
    fun retrieve(
        params: VerificationSessionRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<VerificationSessionRetrieveResponse>

    /** Updates a verification session. */
    fun update(
        evfId: String,
        params: VerificationSessionUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<VerificationSessionUpdateResponse> =
        update(params.toBuilder().evfId(evfId).build(), requestOptions)

    /** Updates a verification session. */
    fun update(
        params: VerificationSessionUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<VerificationSessionUpdateResponse>

    /** Get a list of Verification Sessions for a given entity. */
    fun list(
        entityId: String,
        params: VerificationSessionListParams = VerificationSessionListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<VerificationSessionListResponse> =
        list(params.toBuilder().entityId(entityId).build(), requestOptions)

    /** Get a list of Verification Sessions for a given entity. */
    fun list(
        params: VerificationSessionListParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<VerificationSessionListResponse>

    /** Get a list of Verification Sessions for a given entity. */
    fun list(
        entityId: String,
        requestOptions: RequestOptions
    ): CompletableFuture<VerificationSessionListResponse> =
        list(entityId, VerificationSessionListParams.none(), requestOptions)

    /**
     * A view of [VerificationSessionServiceAsync] that provides access to raw HTTP responses for
     * each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): VerificationSessionServiceAsync.WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [VerificationSessionServiceAsync.create].
         */
        fun create(
            entityId: String,
            params: VerificationSessionCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<VerificationSessionCreateResponse>> =
            create(params.toBuilder().entityId(entityId).build(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [VerificationSessionServiceAsync.create].
         */
        fun create(
            params: VerificationSessionCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<VerificationSessionCreateResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [VerificationSessionServiceAsync.retrieve].
         */
        fun retrieve(
            evfId: String,
            params: VerificationSessionRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<VerificationSessionRetrieveResponse>> =
            retrieve(params.toBuilder().evfId(evfId).build(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [VerificationSessionServiceAsync.retrieve].
         */
        fun retrieve(
            params: VerificationSessionRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<VerificationSessionRetrieveResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [VerificationSessionServiceAsync.update].
         */
        fun update(
            evfId: String,
            params: VerificationSessionUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<VerificationSessionUpdateResponse>> =
            update(params.toBuilder().evfId(evfId).build(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [VerificationSessionServiceAsync.update].
         */
        fun update(
            params: VerificationSessionUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<VerificationSessionUpdateResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [VerificationSessionServiceAsync.list].
         */
        fun list(
            entityId: String,
            params: VerificationSessionListParams = VerificationSessionListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<VerificationSessionListResponse>> =
            list(params.toBuilder().entityId(entityId).build(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [VerificationSessionServiceAsync.list].
         */
        fun list(
            params: VerificationSessionListParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<VerificationSessionListResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [VerificationSessionServiceAsync.list].
         */
        fun list(
            entityId: String,
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<VerificationSessionListResponse>> =
            list(entityId, VerificationSessionListParams.none(), requestOptions)
    }
}

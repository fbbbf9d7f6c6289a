package com.lorlevik.api.services.async

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.secrets.SecretCreateParams
import com.lorlevik.api.models.secrets.SecretCreateResponse
import com.lorlevik.api.models.secrets.SecretDeleteParams
import com.lorlevik.api.models.secrets.SecretDeleteResponse
import com.lorlevik.api.models.secrets.SecretListParams
import com.lorlevik.api.models.secrets.SecretListResponse
import com.lorlevik.api.models.secrets.SecretRetrieveParams
import com.lorlevik.api.models.secrets.SecretRetrieveResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

interface SecretServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): SecretServiceAsync

    /** Add a secret to be stored. */
    fun create(params: SecretCreateParams): CompletableFuture<SecretCreateResponse> =
        create(params, RequestOptions.none())

    /** @see create */
    fun create(
        params: SecretCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SecretCreateResponse>

    /** @see create */
    fun create(
        body: JsonValue,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SecretCreateResponse> =
        create(SecretCreateParams.builder().body(body).build(), requestOptions)

    /** @see create */
    fun create(body: JsonValue): CompletableFuture<SecretCreateResponse> =
        create(body, RequestOptions.none())

    /** Retrieves a specific secret. */
    fun retrieve(id: String): CompletableFuture<SecretRetrieveResponse> =
        retrieve(id, SecretRetrieveParams.none())

    /** @see retrieve */
    fun retrieve(
        id: String,
        params: SecretRetrieveParams = SecretRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SecretRetrieveResponse> =
        retrieve(params.toBuilder().id(id).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(
        id: String,
        params: SecretRetrieveParams = SecretRetrieveParams.none(),
    ): CompletableFuture<SecretRetrieveResponse> = retrieve(id, params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        params: SecretRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SecretRetrieveResponse>

    /** @see retrieve */
    fun retrieve(params: SecretRetrieveParams): CompletableFuture<SecretRetrieveResponse> =
        retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        id: String,
        requestOptions: RequestOptions
    ): CompletableFuture<SecretRetrieveResponse> =
        retrieve(id, SecretRetrieveParams.none(), requestOptions)

    /** Retrieves a list of all Secrets. */
    fun list(): CompletableFuture<SecretListResponse> = list(SecretListParams.none())

    /** @see list */
    fun list(
        params: SecretListParams = SecretListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SecretListResponse>

    /** @see list */
    fun list(
        params: SecretListParams = SecretListParams.none()
    ): CompletableFuture<SecretListResponse> = list(params, RequestOptions.none())

    /** @see list */
    fun list(requestOptions: RequestOptions): CompletableFuture<SecretListResponse> =
        list(SecretListParams.none(), requestOptions)

    /** Deletes a secret. */
    fun delete(id: String): CompletableFuture<SecretDeleteResponse> =
        delete(id, SecretDeleteParams.none())

    /** @see delete */
    fun delete(
        id: String,
        params: SecretDeleteParams = SecretDeleteParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SecretDeleteResponse> =
        delete(params.toBuilder().id(id).build(), requestOptions)

    /** @see delete */
    fun delete(
        id: String,
        params: SecretDeleteParams = SecretDeleteParams.none(),
    ): CompletableFuture<SecretDeleteResponse> = delete(id, params, RequestOptions.none())

    /** @see delete */
    fun delete(
        params: SecretDeleteParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SecretDeleteResponse>

    /** @see delete */
    fun delete(params: SecretDeleteParams): CompletableFuture<SecretDeleteResponse> =
        delete(params, RequestOptions.none())

    /** @see delete */
    fun delete(
        id: String,
        requestOptions: RequestOptions
    ): CompletableFuture<SecretDeleteResponse> =
        delete(id, SecretDeleteParams.none(), requestOptions)

    /**
     * A view of [SecretServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [SecretServiceAsync.create].
         */
        fun create(
            params: SecretCreateParams
        ): CompletableFuture<HttpResponseFor<SecretCreateResponse>> =
            create(params, RequestOptions.none())

        /** @see create */
        fun create(
            params: SecretCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SecretCreateResponse>>

        /** @see create */
        fun create(
            body: JsonValue,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SecretCreateResponse>> =
            create(SecretCreateParams.builder().body(body).build(), requestOptions)

        /** @see create */
        fun create(body: JsonValue): CompletableFuture<HttpResponseFor<SecretCreateResponse>> =
            create(body, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [SecretServiceAsync.retrieve].
         */
        fun retrieve(id: String): CompletableFuture<HttpResponseFor<SecretRetrieveResponse>> =
            retrieve(id, SecretRetrieveParams.none())

        /** @see retrieve */
        fun retrieve(
            id: String,
            params: SecretRetrieveParams = SecretRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SecretRetrieveResponse>> =
            retrieve(params.toBuilder().id(id).build(), requestOptions)

        /** @see retrieve */
        fun retrieve(
            id: String,
            params: SecretRetrieveParams = SecretRetrieveParams.none(),
        ): CompletableFuture<HttpResponseFor<SecretRetrieveResponse>> =
            retrieve(id, params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            params: SecretRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SecretRetrieveResponse>>

        /** @see retrieve */
        fun retrieve(
            params: SecretRetrieveParams
        ): CompletableFuture<HttpResponseFor<SecretRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            id: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<SecretRetrieveResponse>> =
            retrieve(id, SecretRetrieveParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [SecretServiceAsync.list].
         */
        fun list(): CompletableFuture<HttpResponseFor<SecretListResponse>> =
            list(SecretListParams.none())

        /** @see list */
        fun list(
            params: SecretListParams = SecretListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SecretListResponse>>

        /** @see list */
        fun list(
            params: SecretListParams = SecretListParams.none()
        ): CompletableFuture<HttpResponseFor<SecretListResponse>> =
            list(params, RequestOptions.none())

        /** @see list */
        fun list(
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<SecretListResponse>> =
            list(SecretListParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [SecretServiceAsync.delete].
         */
        fun delete(id: String): CompletableFuture<HttpResponseFor<SecretDeleteResponse>> =
            delete(id, SecretDeleteParams.none())

        /** @see delete */
        fun delete(
            id: String,
            params: SecretDeleteParams = SecretDeleteParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SecretDeleteResponse>> =
            delete(params.toBuilder().id(id).build(), requestOptions)

        /** @see delete */
        fun delete(
            id: String,
            params: SecretDeleteParams = SecretDeleteParams.none(),
        ): CompletableFuture<HttpResponseFor<SecretDeleteResponse>> =
            delete(id, params, RequestOptions.none())

        /** @see delete */
        fun delete(
            params: SecretDeleteParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SecretDeleteResponse>>

        /** @see delete */
        fun delete(
            params: SecretDeleteParams
        ): CompletableFuture<HttpResponseFor<SecretDeleteResponse>> =
            delete(params, RequestOptions.none())

        /** @see delete */
        fun delete(
            id: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<SecretDeleteResponse>> =
            delete(id, SecretDeleteParams.none(), requestOptions)
    }
}

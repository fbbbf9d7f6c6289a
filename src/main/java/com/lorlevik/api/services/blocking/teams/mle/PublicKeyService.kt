package com.lorlevik.api.services.blocking.teams.mle

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.teams.mle.publickeys.PublicKeyCreateParams
import com.lorlevik.api.models.teams.mle.publickeys.PublicKeyCreateResponse
import com.lorlevik.api.models.teams.mle.publickeys.PublicKeyDeleteParams
import com.lorlevik.api.models.teams.mle.publickeys.PublicKeyDeleteResponse
import com.lorlevik.api.models.teams.mle.publickeys.PublicKeyListParams
import com.lorlevik.api.models.teams.mle.publickeys.PublicKeyListResponse
import com.lorlevik.api.models.teams.mle.publickeys.PublicKeyRetrieveParams
import com.lorlevik.api.models.teams.mle.publickeys.PublicKeyRetrieveResponse
import java.util.function.Consumer

/** Manage a team's stored public keys. */
interface PublicKeyService {
    /**
     * A view of [PublicKeyService] that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the provided options applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): PublicKeyService

    /** Store a public key for the team. */
    fun create(params: PublicKeyCreateParams): PublicKeyCreateResponse =
        create(params, RequestOptions.none())

    /** @see create */
    fun create(
        params: PublicKeyCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): PublicKeyCreateResponse

    /** A view of [create] that takes the request body as a raw [JsonValue]. */
    fun create(
        body: JsonValue,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): PublicKeyCreateResponse = create(PublicKeyCreateParams.builder().body(body).build(), requestOptions)

    /** @see create */
    fun create(body: JsonValue): PublicKeyCreateResponse = create(body, RequestOptions.none())

    /** Retrieve the details of a specific stored public key */
    fun retrieve(id: String): PublicKeyRetrieveResponse = retrieve(id, PublicKeyRetrieveParams.none())

    /** Retrieve the details of a specific stored public key */
    fun retrieve(
        id: String,
        params: PublicKeyRetrieveParams = PublicKeyRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): PublicKeyRetrieveResponse = retrieve(params.toBuilder().id(id).build(), requestOptions)

    /** Retrieve the details of a specific stored public key */
    fun retrieve(
        id: String,
        params: PublicKeyRetrieveParams = PublicKeyRetrieveParams.none(),
    ): PublicKeyRetrieveResponse = retrieve(id, params, RequestOptions.none())

    /** Retrieve the details of a specific stored public key */
    fun retrieve(
        params: PublicKeyRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): PublicKeyRetrieveResponse

    /** Retrieve the details of a specific stored public key */
    fun retrieve(params: PublicKeyRetrieveParams): PublicKeyRetrieveResponse =
        retrieve(params, RequestOptions.none())

    /** Retrieve the details of a specific stored public key */
    fun retrieve(id: String, requestOptions: RequestOptions): PublicKeyRetrieveResponse =
        retrieve(id, PublicKeyRetrieveParams.none(), requestOptions)

    /** List all stored public keys for a team */
    fun list(): PublicKeyListResponse = list(PublicKeyListParams.none())

    /** List all stored public keys for a team */
    fun list(
        params: PublicKeyListParams = PublicKeyListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): PublicKeyListResponse

    /** @see list */
    fun list(params: PublicKeyListParams = PublicKeyListParams.none()): PublicKeyListResponse =
        list(params, RequestOptions.none())

    /** @see list */
    fun list(requestOptions: RequestOptions): PublicKeyListResponse =
        list(PublicKeyListParams.none(), requestOptions)

    /** Delete a stored public key. */
    fun delete(id: String): PublicKeyDeleteResponse = delete(id, PublicKeyDeleteParams.none())

    /** Delete a stored public key. */
    fun delete(
        id: String,
        params: PublicKeyDeleteParams = PublicKeyDeleteParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): PublicKeyDeleteResponse = delete(params.toBuilder().id(id).build(), requestOptions)

    /** Delete a stored public key. */
    fun delete(
        id: String,
        params: PublicKeyDeleteParams = PublicKeyDeleteParams.none(),
    ): PublicKeyDeleteResponse = delete(id, params, RequestOptions.none())

    /** Delete a stored public key. */
    fun delete(
        params: PublicKeyDeleteParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): PublicKeyDeleteResponse

    /** Delete a stored public key. */
    fun delete(params: PublicKeyDeleteParams): PublicKeyDeleteResponse =
        delete(params, RequestOptions.none())

    /** Delete a stored public key. */
    fun delete(id: String, requestOptions: RequestOptions): PublicKeyDeleteResponse =
        delete(id, PublicKeyDeleteParams.none(), requestOptions)

    /**
     * A view of [PublicKeyService] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {
        /** Returns a view of this service with the provided options applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** Returns a raw HTTP response, but is otherwise the same as [PublicKeyService.create]. */
        @MustBeClosed
        fun create(params: PublicKeyCreateParams): HttpResponseFor<PublicKeyCreateResponse> =
            create(params, RequestOptions.none())

        /** Returns a raw HTTP response, but is otherwise the same as [PublicKeyService.create]. */
        @MustBeClosed
        fun create(
            params: PublicKeyCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<PublicKeyCreateResponse>

        /** Returns a raw HTTP response, but is otherwise the same as [PublicKeyService.create]. */
        @MustBeClosed
        fun create(
            body: JsonValue,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<PublicKeyCreateResponse> =
            create(PublicKeyCreateParams.builder().body(body).build(), requestOptions)

        /** Returns a raw HTTP response, but is otherwise the same as [PublicKeyService.create]. */
        @MustBeClosed
        fun create(body: JsonValue): HttpResponseFor<PublicKeyCreateResponse> =
            create(body, RequestOptions.none())

        /** Returns a raw HTTP response, but is otherwise the same as [PublicKeyService.retrieve]. */
        @MustBeClosed
        fun retrieve(id: String): HttpResponseFor<PublicKeyRetrieveResponse> =
            retrieve(id, PublicKeyRetrieveParams.none())

        /** Returns a raw HTTP response, but is otherwise the same as [PublicKeyService.retrieve]. */
        @MustBeClosed
        fun retrieve(
            id: String,
            params: PublicKeyRetrieveParams = PublicKeyRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<PublicKeyRetrieveResponse> =
            retrieve(params.toBuilder().id(id).build(), requestOptions)

        /** Returns a raw HTTP response, but is otherwise the same as [PublicKeyService.retrieve]. */
        @MustBeClosed
        fun retrieve(
            id: String,
            params: PublicKeyRetrieveParams = PublicKeyRetrieveParams.none(),
        ): HttpResponseFor<PublicKeyRetrieveResponse> =
            retrieve(id, params, RequestOptions.none())

        /** Returns a raw HTTP response, but is otherwise the same as [PublicKeyService.retrieve]. */
        @MustBeClosed
        fun retrieve(
            params: PublicKeyRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<PublicKeyRetrieveResponse>

        /** Returns a raw HTTP response, but is otherwise the same as [PublicKeyService.retrieve]. */
        @MustBeClosed
        fun retrieve(params: PublicKeyRetrieveParams): HttpResponseFor<PublicKeyRetrieveResponse> =
            retrieve(params, RequestOptions.none())

        /** Returns a raw HTTP response, but is otherwise the same as [PublicKeyService.retrieve]. */
        @MustBeClosed
        fun retrieve(id: String, requestOptions: RequestOptions): HttpResponseFor<PublicKeyRetrieveResponse> =
            retrieve(id, PublicKeyRetrieveParams.none(), requestOptions)

        /** Returns a raw HTTP response, but is otherwise the same as [PublicKeyService.list]. */
        @MustBeClosed
        fun list(): HttpResponseFor<PublicKeyListResponse> = list(PublicKeyListParams.none())

        /** Returns a raw HTTP response, but is otherwise the same as [PublicKeyService.list]. */
        @MustBeClosed
        fun list(
            params: PublicKeyListParams = PublicKeyListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<PublicKeyListResponse>

        /** Returns a raw HTTP response, but is otherwise the same as [PublicKeyService.list]. */
        @MustBeClosed
        fun list(
            params: PublicKeyListParams = PublicKeyListParams.none()
        ): HttpResponseFor<PublicKeyListResponse> = list(params, RequestOptions.none())

        /** Returns a raw HTTP response, but is otherwise the same as [PublicKeyService.list]. */
        @MustBeClosed
        fun list(requestOptions: RequestOptions): HttpResponseFor<PublicKeyListResponse> =
            list(PublicKeyListParams.none(), requestOptions)

        /** Returns a raw HTTP response, but is otherwise the same as [PublicKeyService.delete]. */
        @MustBeClosed
        fun delete(id: String): HttpResponseFor<PublicKeyDeleteResponse> =
            delete(id, PublicKeyDeleteParams.none())

        /** Returns a raw HTTP response, but is otherwise the same as [PublicKeyService.delete]. */
        @MustBeClosed
        fun delete(
            id: String,
            params: PublicKeyDeleteParams = PublicKeyDeleteParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<PublicKeyDeleteResponse> =
            delete(params.toBuilder().id(id).build(), requestOptions)

        /** Returns a raw HTTP response, but is otherwise the same as [PublicKeyService.delete]. */
        @MustBeClosed
        fun delete(
            id: String,
            params: PublicKeyDeleteParams = PublicKeyDeleteParams.none(),
        ): HttpResponseFor<PublicKeyDeleteResponse> =
            delete(id, params, RequestOptions.none())

        /** Returns a raw HTTP response, but is otherwise the same as [PublicKeyService.delete]. */
        @MustBeClosed
        fun delete(
            params: PublicKeyDeleteParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<PublicKeyDeleteResponse>

        /** Returns a raw HTTP response, but is otherwise the same as [PublicKeyService.delete]. */
        @MustBeClosed
        fun delete(params: PublicKeyDeleteParams): HttpResponseFor<PublicKeyDeleteResponse> =
            delete(params, RequestOptions.none())

        /** Returns a raw HTTP response, but is otherwise the same as [PublicKeyService.delete]. */
        @MustBeClosed
        fun delete(id: String, requestOptions: RequestOptions): HttpResponseFor<PublicKeyDeleteResponse> =
            delete(id, PublicKeyDeleteParams.none(), requestOptions)
    }
}

package com.lorlevik.api.services.blocking

import com.google.errorprone.annotations.MustBeClosed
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
import java.util.function.Consumer

/** Blocking operations on secrets. */
interface SecretService {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the provided client options modified. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): SecretService

    /** Creates a secret. */
    fun create(params: SecretCreateParams): SecretCreateResponse =
        create(params, RequestOptions.none())

    /** @see [create] */
    fun create(
        params: SecretCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SecretCreateResponse

    /** @see [create] */
    fun create(
        body: JsonValue,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SecretCreateResponse =
        create(SecretCreateParams.builder().body(body).build(), requestOptions)

    /** @see [create] */
    fun create(body: JsonValue): SecretCreateResponse = create(body, RequestOptions.none())

    /** Retrieves the secret with the given id. */
    fun retrieve(id: String): SecretRetrieveResponse = retrieve(id, SecretRetrieveParams.none())

    /** @see [retrieve] */
    fun retrieve(
        id: String,
        params: SecretRetrieveParams = SecretRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SecretRetrieveResponse = retrieve(params.toBuilder().id(id).build(), requestOptions)

    /** @see [retrieve] */
    fun retrieve(
        id: String,
        params: SecretRetrieveParams = SecretRetrieveParams.none(),
    ): SecretRetrieveResponse = retrieve(id, params, RequestOptions.none())

    /** @see [retrieve] */
    fun retrieve(
        params: SecretRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SecretRetrieveResponse

    /** @see [retrieve] */
    fun retrieve(params: SecretRetrieveParams): SecretRetrieveResponse =
        retrieve(params, RequestOptions.none())

    /** @see [retrieve] */
    fun retrieve(id: String, requestOptions: RequestOptions): SecretRetrieveResponse =
        retrieve(id, SecretRetrieveParams.none(), requestOptions)

    /** Returns a list of your secrets. */
    fun list(): SecretListResponse = list(SecretListParams.none())

    /** @see [list] */
    fun list(
        params: SecretListParams = SecretListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SecretListResponse

    /** @see [list] */
    fun list(params: SecretListParams = SecretListParams.none()): SecretListResponse =
        list(params, RequestOptions.none())

    /** @see [list] */
    fun list(requestOptions: RequestOptions): SecretListResponse =
        list(SecretListParams.none(), requestOptions)

    /** Deletes the secret with the given id. */
    fun delete(id: String): SecretDeleteResponse = delete(id, SecretDeleteParams.none())

    /** @see [delete] */
    fun delete(
        id: String,
        params: SecretDeleteParams = SecretDeleteParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SecretDeleteResponse = delete(params.toBuilder().id(id).build(), requestOptions)

    /** @see [delete] */
    fun delete(
        id: String,
        params: SecretDeleteParams = SecretDeleteParams.none(),
    ): SecretDeleteResponse = delete(id, params, RequestOptions.none())

    /** @see [delete] */
    fun delete(
        params: SecretDeleteParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SecretDeleteResponse

    /** @see [delete] */
    fun delete(params: SecretDeleteParams): SecretDeleteResponse =
        delete(params, RequestOptions.none())

    /** @see [delete] */
    fun delete(id: String, requestOptions: RequestOptions): SecretDeleteResponse =
        delete(id, SecretDeleteParams.none(), requestOptions)

    /** A view of [SecretService] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the provided client options modified. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [SecretService.create].
         */
        @MustBeClosed
        fun create(params: SecretCreateParams): HttpResponseFor<SecretCreateResponse> =
            create(params, RequestOptions.none())

        /** @see [create] */
        @MustBeClosed
        fun create(
            params: SecretCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SecretCreateResponse>

        /** @see [create] */
        @MustBeClosed
        fun create(
            body: JsonValue,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SecretCreateResponse> =
            create(SecretCreateParams.builder().body(body).build(), requestOptions)

        /** @see [create] */
        @MustBeClosed
        fun create(body: JsonValue): HttpResponseFor<SecretCreateResponse> =
            create(body, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [SecretService.retrieve].
         */
        @MustBeClosed
        fun retrieve(id: String): HttpResponseFor<SecretRetrieveResponse> =
            retrieve(id, SecretRetrieveParams.none())

        /** @see [retrieve] */
        @MustBeClosed
        fun retrieve(
            id: String,
            params: SecretRetrieveParams = SecretRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SecretRetrieveResponse> =
            retrieve(params.toBuilder().id(id).build(), requestOptions)

        /** @see [retrieve] */
        @MustBeClosed
        fun retrieve(
            id: String,
            params: SecretRetrieveParams = SecretRetrieveParams.none(),
        ): HttpResponseFor<SecretRetrieveResponse> = retrieve(id, params, RequestOptions.none())

        /** @see [retrieve] */
        @MustBeClosed
        fun retrieve(
            params: SecretRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SecretRetrieveResponse>

        /** @see [retrieve] */
        @MustBeClosed
        fun retrieve(params: SecretRetrieveParams): HttpResponseFor<SecretRetrieveResponse> =
            retrieve(params, RequestOptions.none())

        /** @see [retrieve] */
        @MustBeClosed
        fun retrieve(
            id: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<SecretRetrieveResponse> =
            retrieve(id, SecretRetrieveParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [SecretService.list].
         */
        @MustBeClosed
        fun list(): HttpResponseFor<SecretListResponse> = list(SecretListParams.none())

        /** @see [list] */
        @MustBeClosed
        fun list(
            params: SecretListParams = SecretListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SecretListResponse>

        /** @see [list] */
        @MustBeClosed
        fun list(
            params: SecretListParams = SecretListParams.none()
        ): HttpResponseFor<SecretListResponse> = list(params, RequestOptions.none())

        /** @see [list] */
        @MustBeClosed
        fun list(requestOptions: RequestOptions): HttpResponseFor<SecretListResponse> =
            list(SecretListParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [SecretService.delete].
         */
        @MustBeClosed
        fun delete(id: String): HttpResponseFor<SecretDeleteResponse> =
            delete(id, SecretDeleteParams.none())

        /** @see [delete] */
        @MustBeClosed
        fun delete(
            id: String,
            params: SecretDeleteParams = SecretDeleteParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SecretDeleteResponse> =
            delete(params.toBuilder().id(id).build(), requestOptions)

        /** @see [delete] */
        @MustBeClosed
        fun delete(
            id: String,
            params: SecretDeleteParams = SecretDeleteParams.none(),
        ): HttpResponseFor<SecretDeleteResponse> = delete(id, params, RequestOptions.none())

        /** @see [delete] */
        @MustBeClosed
        fun delete(
            params: SecretDeleteParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SecretDeleteResponse>

        /** @see [delete] */
        @MustBeClosed
        fun delete(params: SecretDeleteParams): HttpResponseFor<SecretDeleteResponse> =
            delete(params, RequestOptions.none())

        /** @see [delete] */
        @MustBeClosed
        fun delete(
            id: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<SecretDeleteResponse> =
            delete(id, SecretDeleteParams.none(), requestOptions)
    }
}

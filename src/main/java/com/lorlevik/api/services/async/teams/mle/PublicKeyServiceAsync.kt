package com.lorlevik.api.services.async.teams.mle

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
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Each operation has one abstract form taking params and RequestOptions, and every other overload
 * here forwards to it, so an implementation only supplies those four plus withRawResponse and
 * withOptions. Java callers cannot use Kotlin default arguments, so the explicit shorter overloads
 * give them each arity.
 */
interface PublicKeyServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): PublicKeyServiceAsync

    /**
     * A one-argument call resolves here rather than to the defaulted overload, because Kotlin
     * prefers the candidate that needs no default values. The result is the same call with
     * RequestOptions.none().
     */
    fun create(params: PublicKeyCreateParams): CompletableFuture<PublicKeyCreateResponse> =
        create(params, RequestOptions.none())

    /**
     * Create public key
     */
    fun create(
        params: PublicKeyCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<PublicKeyCreateResponse>

    /**
     * Wraps a raw JSON body into PublicKeyCreateParams through the builder, so a body that the
     * typed params would not describe still reaches the same abstract create.
     */
    fun create(
        body: JsonValue,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<PublicKeyCreateResponse> =
        create(PublicKeyCreateParams.builder().body(body).build(), requestOptions)

    /**
     * Raw-body form without request options, forwarding with RequestOptions.none().
     */
    fun create(body: JsonValue): CompletableFuture<PublicKeyCreateResponse> =
        create(body, RequestOptions.none())

    /**
     * Starts from empty retrieve params. In the id-taking forms, toBuilder().id(id) runs after the
     * copy, so the id argument always replaces any id already carried in params.
     */
    fun retrieve(id: String): CompletableFuture<PublicKeyRetrieveResponse> =
        retrieve(id, PublicKeyRetrieveParams.none())

    /** @see retrieve */
    fun retrieve(
        id: String,
        params: PublicKeyRetrieveParams = PublicKeyRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<PublicKeyRetrieveResponse> =
        retrieve(params.toBuilder().id(id).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(
        id: String,
        params: PublicKeyRetrieveParams = PublicKeyRetrieveParams.none(),
    ): CompletableFuture<PublicKeyRetrieveResponse> = retrieve(id, params, RequestOptions.none())

    /**
     * Params-only form: no id argument is added, so the key to fetch is whatever id the params
     * already hold.
     */
    fun retrieve(params: PublicKeyRetrieveParams): CompletableFuture<PublicKeyRetrieveResponse> =
        retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        params: PublicKeyRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<PublicKeyRetrieveResponse>

    /**
     * Needed because the id forms take params in second position, so a RequestOptions passed
     * positionally there would not match; this form fills in empty params instead.
     */
    fun retrieve(
        id: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<PublicKeyRetrieveResponse> =
        retrieve(id, PublicKeyRetrieveParams.none(), requestOptions)

    /**
     * Lists with empty params and no request options. Any filtering comes only from
     * PublicKeyListParams.
     */
    fun list(): CompletableFuture<PublicKeyListResponse> =
        list(PublicKeyListParams.none())

    /** @see list */
    fun list(
        params: PublicKeyListParams = PublicKeyListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<PublicKeyListResponse>

    /**
     * Resolves ahead of the two-default list overload when only params are given, and adds
     * RequestOptions.none().
     */
    fun list(
        params: PublicKeyListParams = PublicKeyListParams.none()
    ): CompletableFuture<PublicKeyListResponse> =
        list(params, RequestOptions.none())

    /**
     * Lets request options be passed without building list params, because the params slot comes
     * first in the abstract list.
     */
    fun list(requestOptions: RequestOptions): CompletableFuture<PublicKeyListResponse> =
        list(PublicKeyListParams.none(), requestOptions)

    /**
     * Starts from empty delete params. As with retrieve, the id argument is set after copying
     * params and always replaces any id already present in them.
     */
    fun delete(id: String): CompletableFuture<PublicKeyDeleteResponse> =
        delete(id, PublicKeyDeleteParams.none())

    /** @see delete */
    fun delete(
        id: String,
        params: PublicKeyDeleteParams = PublicKeyDeleteParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<PublicKeyDeleteResponse> =
        delete(params.toBuilder().id(id).build(), requestOptions)

    /** @see delete */
    fun delete(
        id: String,
        params: PublicKeyDeleteParams = PublicKeyDeleteParams.none(),
    ): CompletableFuture<PublicKeyDeleteResponse> = delete(id, params, RequestOptions.none())

    /**
     * Params-only form: the key deleted is the id already held in params, since no id argument is
     * applied.
     */
    fun delete(params: PublicKeyDeleteParams): CompletableFuture<PublicKeyDeleteResponse> =
        delete(params, RequestOptions.none())

    /** @see delete */
    fun delete(
        params: PublicKeyDeleteParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<PublicKeyDeleteResponse>

    /**
     * Takes an id and request options without params. Empty delete params are filled in because
     * RequestOptions cannot sit in the params position.
     */
    fun delete(id: String, requestOptions: RequestOptions): CompletableFuture<PublicKeyDeleteResponse> =
        delete(id, PublicKeyDeleteParams.none(), requestOptions)

    /**
     * A view of [PublicKeyServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PublicKeyServiceAsync.create].
         */
        fun create(
            params: PublicKeyCreateParams
        ): CompletableFuture<HttpResponseFor<PublicKeyCreateResponse>> =
            create(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PublicKeyServiceAsync.create].
         */
        fun create(
            params: PublicKeyCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<PublicKeyCreateResponse>>

        /** @see create */
        fun create(
            body: JsonValue,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<PublicKeyCreateResponse>> =
            create(PublicKeyCreateParams.builder().body(body).build(), requestOptions)

        /** @see create */
        fun create(body: JsonValue): CompletableFuture<HttpResponseFor<PublicKeyCreateResponse>> =
            create(body, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PublicKeyServiceAsync.retrieve].
         */
        fun retrieve(id: String): CompletableFuture<HttpResponseFor<PublicKeyRetrieveResponse>> =
            retrieve(id, PublicKeyRetrieveParams.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PublicKeyServiceAsync.retrieve].
         */
        fun retrieve(
            id: String,
            params: PublicKeyRetrieveParams = PublicKeyRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<PublicKeyRetrieveResponse>> =
            retrieve(params.toBuilder().id(id).build(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PublicKeyServiceAsync.retrieve].
         */
        fun retrieve(
            id: String,
            params: PublicKeyRetrieveParams = PublicKeyRetrieveParams.none(),
        ): CompletableFuture<HttpResponseFor<PublicKeyRetrieveResponse>> =
            retrieve(id, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PublicKeyServiceAsync.retrieve].
         */
        fun retrieve(
            params: PublicKeyRetrieveParams
        ): CompletableFuture<HttpResponseFor<PublicKeyRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PublicKeyServiceAsync.retrieve].
         */
        fun retrieve(
            params: PublicKeyRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<PublicKeyRetrieveResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PublicKeyServiceAsync.retrieve].
         */
        fun retrieve(
            id: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<PublicKeyRetrieveResponse>> =
            retrieve(id, PublicKeyRetrieveParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PublicKeyServiceAsync.list].
         */
        fun list(): CompletableFuture<HttpResponseFor<PublicKeyListResponse>> =
            list(PublicKeyListParams.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PublicKeyServiceAsync.list].
         */
        fun list(
            params: PublicKeyListParams = PublicKeyListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<PublicKeyListResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PublicKeyServiceAsync.list].
         */
        fun list(
            params: PublicKeyListParams = PublicKeyListParams.none()
        ): CompletableFuture<HttpResponseFor<PublicKeyListResponse>> =
            list(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PublicKeyServiceAsync.list].
         */
        fun list(
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<PublicKeyListResponse>> =
            list(PublicKeyListParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PublicKeyServiceAsync.delete].
         */
        fun delete(id: String): CompletableFuture<HttpResponseFor<PublicKeyDeleteResponse>> =
            delete(id, PublicKeyDeleteParams.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PublicKeyServiceAsync.delete].
         */
        fun delete(
            id: String,
            params: PublicKeyDeleteParams = PublicKeyDeleteParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<PublicKeyDeleteResponse>> =
            delete(params.toBuilder().id(id).build(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PublicKeyServiceAsync.delete].
         */
        fun delete(
            id: String,
            params: PublicKeyDeleteParams = PublicKeyDeleteParams.none(),
        ): CompletableFuture<HttpResponseFor<PublicKeyDeleteResponse>> =
            delete(id, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PublicKeyServiceAsync.delete].
         */
        fun delete(
            params: PublicKeyDeleteParams
        ): CompletableFuture<HttpResponseFor<PublicKeyDeleteResponse>> =
            delete(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PublicKeyServiceAsync.delete].
         */
        fun delete(
            params: PublicKeyDeleteParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<PublicKeyDeleteResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PublicKeyServiceAsync.delete].
         */
        fun delete(
            id: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<PublicKeyDeleteResponse>> =
            delete(id, PublicKeyDeleteParams.none(), requestOptions)
    }
}

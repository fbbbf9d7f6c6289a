/*
 * Declares the asynchronous contract for account attributes: create, retrieve and list, each
 * returning a CompletableFuture. Most overloads are default methods that fill in what the caller
 * left out. An omitted RequestOptions becomes RequestOptions.none() and omitted list params become
 * AttributeListParams.none(). A path id passed on its own is copied into params through
 * toBuilder() before delegating. Every call ends at one abstract (params, requestOptions) method
 * per operation. WithRawResponse mirrors the same overload set but yields HttpResponseFor
 * wrappers, and both levels offer withOptions for an adjusted view.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.attributes.AttributeCreateParams
import com.lorlevik.api.models.accounts.attributes.AttributeCreateResponse
import com.lorlevik.api.models.accounts.attributes.AttributeListParams
import com.lorlevik.api.models.accounts.attributes.AttributeListResponse
import com.lorlevik.api.models.accounts.attributes.AttributeRetrieveParams
import com.lorlevik.api.models.accounts.attributes.AttributeRetrieveResponse

import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Implementations need override only withRawResponse, withOptions and the params-plus-options
 * forms of create, retrieve and list (and the matching members of WithRawResponse); every other
 * overload funnels into them. Example: list("acc_1") calls list("acc_1",
 * AttributeListParams.none()), which adds RequestOptions.none(), then builds
 * none().toBuilder().accountId("acc_1") and calls the abstract list. Because the id is set after
 * toBuilder(), a separately passed accountId or accAttrId replaces any id already in params. A
 * two-argument call such as create(id, params) matches both an explicit overload and a defaulted
 * one; Kotlin picks the one using no defaults, and both reach the same place.
 */
interface AttributeServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): AttributeServiceAsync

    /** Create attribute */
    fun create(
        accountId: String,
        params: AttributeCreateParams,
    ): CompletableFuture<AttributeCreateResponse> =
        create(accountId, params, RequestOptions.none())

    /** @see [create] */
    fun create(
        accountId: String,
        params: AttributeCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AttributeCreateResponse> =
        create(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see [create] */
    fun create(params: AttributeCreateParams): CompletableFuture<AttributeCreateResponse> =
        create(params, RequestOptions.none())

    /** @see [create] */
    fun create(
        params: AttributeCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AttributeCreateResponse>

    /** Retrieve attribute */
    fun retrieve(
        accAttrId: String,
        params: AttributeRetrieveParams,
    ): CompletableFuture<AttributeRetrieveResponse> =
        retrieve(accAttrId, params, RequestOptions.none())

    /** @see [retrieve] */
    fun retrieve(
        accAttrId: String,
        params: AttributeRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AttributeRetrieveResponse> =
        retrieve(params.toBuilder().accAttrId(accAttrId).build(), requestOptions)

    /** @see [retrieve] */
    fun retrieve(params: AttributeRetrieveParams): CompletableFuture<AttributeRetrieveResponse> =
        retrieve(params, RequestOptions.none())

    /** @see [retrieve] */
    fun retrieve(
        params: AttributeRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AttributeRetrieveResponse>

    /** List Attributes */
    fun list(
        accountId: String,
        params: AttributeListParams = AttributeListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AttributeListResponse> =
        list(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see [list] */
    fun list(
        accountId: String,
        params: AttributeListParams = AttributeListParams.none(),
    ): CompletableFuture<AttributeListResponse> =
        list(accountId, params, RequestOptions.none())

    /** @see [list] */
    fun list(
        accountId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<AttributeListResponse> =
        list(accountId, AttributeListParams.none(), requestOptions)

    /** @see [list] */
    fun list(
        params: AttributeListParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AttributeListResponse>

    /** @see [list] */
    fun list(params: AttributeListParams): CompletableFuture<AttributeListResponse> =
        list(params, RequestOptions.none())

    /** @see [list] */
    fun list(accountId: String): CompletableFuture<AttributeListResponse> =
        list(accountId, AttributeListParams.none())

    /**
     * A view of [AttributeServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): AttributeServiceAsync.WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [AttributeServiceAsync.create].
         */
        fun create(
            accountId: String,
            params: AttributeCreateParams,
        ): CompletableFuture<HttpResponseFor<AttributeCreateResponse>> =
            create(accountId, params, RequestOptions.none())

        /** @see [create] */
        fun create(
            accountId: String,
            params: AttributeCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AttributeCreateResponse>> =
            create(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see [create] */
        fun create(
            params: AttributeCreateParams
        ): CompletableFuture<HttpResponseFor<AttributeCreateResponse>> =
            create(params, RequestOptions.none())

        /** @see [create] */
        fun create(
            params: AttributeCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AttributeCreateResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [AttributeServiceAsync.retrieve].
         */
        fun retrieve(
            accAttrId: String,
            params: AttributeRetrieveParams,
        ): CompletableFuture<HttpResponseFor<AttributeRetrieveResponse>> =
            retrieve(accAttrId, params, RequestOptions.none())

        /** @see [retrieve] */
        fun retrieve(
            accAttrId: String,
            params: AttributeRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AttributeRetrieveResponse>> =
            retrieve(params.toBuilder().accAttrId(accAttrId).build(), requestOptions)

        /** @see [retrieve] */
        fun retrieve(
            params: AttributeRetrieveParams
        ): CompletableFuture<HttpResponseFor<AttributeRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /** @see [retrieve] */
        fun retrieve(
            params: AttributeRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AttributeRetrieveResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [AttributeServiceAsync.list].
         */
        fun list(
            accountId: String,
            params: AttributeListParams = AttributeListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AttributeListResponse>> =
            list(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see [list] */
        fun list(
            accountId: String,
            params: AttributeListParams = AttributeListParams.none(),
        ): CompletableFuture<HttpResponseFor<AttributeListResponse>> =
            list(accountId, params, RequestOptions.none())

        /** @see [list] */
        fun list(
            accountId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<AttributeListResponse>> =
            list(accountId, AttributeListParams.none(), requestOptions)

        /** @see [list] */
        fun list(
            params: AttributeListParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AttributeListResponse>>

        /** @see [list] */
        fun list(
            params: AttributeListParams
        ): CompletableFuture<HttpResponseFor<AttributeListResponse>> =
            list(params, RequestOptions.none())

        /** @see [list] */
        fun list(accountId: String): CompletableFuture<HttpResponseFor<AttributeListResponse>> =
            list(accountId, AttributeListParams.none())
    }
}

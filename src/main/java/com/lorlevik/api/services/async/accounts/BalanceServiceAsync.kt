/*
 * Declares the asynchronous balance operations under an account (create, retrieve and list), each
 * returning a CompletableFuture of its response model. Nearly every overload is a default method
 * that fills in BalanceCreateParams.none(), BalanceListParams.none() or RequestOptions.none() and
 * passes the call down. The chain ends in one abstract method per operation that takes a params
 * object and RequestOptions, so an implementation supplies only those three plus withOptions and
 * withRawResponse. WithRawResponse repeats the same overload set but wraps each result in
 * HttpResponseFor.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.balances.BalanceCreateParams
import com.lorlevik.api.models.accounts.balances.BalanceCreateResponse
import com.lorlevik.api.models.accounts.balances.BalanceListParams
import com.lorlevik.api.models.accounts.balances.BalanceListResponse
import com.lorlevik.api.models.accounts.balances.BalanceRetrieveParams
import com.lorlevik.api.models.accounts.balances.BalanceRetrieveResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * A path id passed on its own is written into a copy of the params through toBuilder, after the
 * existing values are copied, so it replaces any accountId or balId already set there. For
 * example, list("acc_1") passes BalanceListParams.none() down the overloads, becomes
 * list(none().toBuilder().accountId("acc_1").build(), RequestOptions.none()), and reaches the
 * abstract list. Create and list can be called with only an accountId. Retrieve always needs a
 * BalanceRetrieveParams next to the balId, because it has no overload that takes the id alone.
 */
interface BalanceServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): BalanceServiceAsync

    /**
     * Create a Balance on an Account.
     */
    fun create(accountId: String): CompletableFuture<BalanceCreateResponse> =
        create(accountId, BalanceCreateParams.none())

    /** @see [create] */
    fun create(
      accountId: String,
      params: BalanceCreateParams = BalanceCreateParams.none(),
      requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<BalanceCreateResponse> =
        create(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see [create] */
    fun create(
      accountId: String,
      params: BalanceCreateParams = BalanceCreateParams.none(),
    ): CompletableFuture<BalanceCreateResponse> = create(accountId, params, RequestOptions.none())

    /** @see [create] */
    fun create(
      params: BalanceCreateParams,
      requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<BalanceCreateResponse>

    /** @see [create] */
    fun create(params: BalanceCreateParams): CompletableFuture<BalanceCreateResponse> =
        create(params, RequestOptions.none())

    /** @see [create] */
    fun create(
      accountId: String,
      requestOptions: RequestOptions,
    ): CompletableFuture<BalanceCreateResponse> =
        create(accountId, BalanceCreateParams.none(), requestOptions)

    /** Retrieve a Balance object. */
    fun retrieve(
      balId: String,
      params: BalanceRetrieveParams,
    ): CompletableFuture<BalanceRetrieveResponse> = retrieve(balId, params, RequestOptions.none())

    /** @see [retrieve] */
    fun retrieve(
      balId: String,
      params: BalanceRetrieveParams,
      requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<BalanceRetrieveResponse> =
        retrieve(params.toBuilder().balId(balId).build(), requestOptions)

    /** @see [retrieve] */
    fun retrieve(params: BalanceRetrieveParams): CompletableFuture<BalanceRetrieveResponse> =
        retrieve(params, RequestOptions.none())

    /** @see [retrieve] */
    fun retrieve(
      params: BalanceRetrieveParams,
      requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<BalanceRetrieveResponse>

    /**
     * List Balances for an Account.
     */
    fun list(accountId: String): CompletableFuture<BalanceListResponse> =
        list(accountId, BalanceListParams.none())

    /** @see [list] */
    fun list(
      accountId: String,
      params: BalanceListParams = BalanceListParams.none(),
      requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<BalanceListResponse> =
        list(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see [list] */
    fun list(
      accountId: String,
      params: BalanceListParams = BalanceListParams.none(),
    ): CompletableFuture<BalanceListResponse> = list(accountId, params, RequestOptions.none())

    /** @see [list] */
    fun list(
      params: BalanceListParams,
      requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<BalanceListResponse>

    /** @see [list] */
    fun list(params: BalanceListParams): CompletableFuture<BalanceListResponse> =
        list(params, RequestOptions.none())

    /** @see [list] */
    fun list(
      accountId: String,
      requestOptions: RequestOptions,
    ): CompletableFuture<BalanceListResponse> =
        list(accountId, BalanceListParams.none(), requestOptions)

    /**
     * A view of [BalanceServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [BalanceServiceAsync.create].
         */
        fun create(accountId: String): CompletableFuture<HttpResponseFor<BalanceCreateResponse>> =
            create(accountId, BalanceCreateParams.none())

        /** @see [create] */
        fun create(
          accountId: String,
          params: BalanceCreateParams = BalanceCreateParams.none(),
          requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<BalanceCreateResponse>> =
            create(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see [create] */
        fun create(
          accountId: String,
          params: BalanceCreateParams = BalanceCreateParams.none(),
        ): CompletableFuture<HttpResponseFor<BalanceCreateResponse>> =
            create(accountId, params, RequestOptions.none())

        /** @see [create] */
        fun create(
          params: BalanceCreateParams,
          requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<BalanceCreateResponse>>

        /** @see [create] */
        fun create(
          params: BalanceCreateParams
        ): CompletableFuture<HttpResponseFor<BalanceCreateResponse>> =
            create(params, RequestOptions.none())

        /** @see [create] */
        fun create(
          accountId: String,
          requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<BalanceCreateResponse>> =
            create(accountId, BalanceCreateParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [BalanceServiceAsync.retrieve].
         */
        fun retrieve(
          balId: String,
          params: BalanceRetrieveParams,
        ): CompletableFuture<HttpResponseFor<BalanceRetrieveResponse>> =
            retrieve(balId, params, RequestOptions.none())

        /** @see [retrieve] */
        fun retrieve(
          balId: String,
          params: BalanceRetrieveParams,
          requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<BalanceRetrieveResponse>> =
            retrieve(params.toBuilder().balId(balId).build(), requestOptions)

        /** @see [retrieve] */
        fun retrieve(
          params: BalanceRetrieveParams
        ): CompletableFuture<HttpResponseFor<BalanceRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /** @see [retrieve] */
        fun retrieve(
          params: BalanceRetrieveParams,
          requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<BalanceRetrieveResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [BalanceServiceAsync.list].
         */
        fun list(accountId: String): CompletableFuture<HttpResponseFor<BalanceListResponse>> =
            list(accountId, BalanceListParams.none())

        /** @see [list] */
        fun list(
          accountId: String,
          params: BalanceListParams = BalanceListParams.none(),
          requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<BalanceListResponse>> =
            list(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see [list] */
        fun list(
          accountId: String,
          params: BalanceListParams = BalanceListParams.none(),
        ): CompletableFuture<HttpResponseFor<BalanceListResponse>> =
            list(accountId, params, RequestOptions.none())

        /** @see [list] */
        fun list(
          params: BalanceListParams,
          requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<BalanceListResponse>>

        /** @see [list] */
        fun list(
          params: BalanceListParams
        ): CompletableFuture<HttpResponseFor<BalanceListResponse>> =
            list(params, RequestOptions.none())

        /** @see [list] */
        fun list(
          accountId: String,
          requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<BalanceListResponse>> =
            list(accountId, BalanceListParams.none(), requestOptions)
    }
}

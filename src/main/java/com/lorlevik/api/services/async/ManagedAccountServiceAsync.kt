/*
 * Declares the asynchronous calls for managed accounts: fetching one account by its id, and
 * listing accounts. Each call returns a CompletableFuture. Every convenience overload ends in one
 * abstract retrieve(params, requestOptions) or list(params, requestOptions), and any missing
 * params or options are filled with none(). The id-taking overloads copy the id into the params
 * through toBuilder().maccId(maccId).build(). WithRawResponse mirrors the same overload set but
 * yields HttpResponseFor wrappers. An implementation must supply withRawResponse, withOptions,
 * transactions and the two abstract calls in both views.
 */
package com.lorlevik.api.services.async

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.managedaccounts.ManagedAccountListParams
import com.lorlevik.api.models.managedaccounts.ManagedAccountListResponse
import com.lorlevik.api.models.managedaccounts.ManagedAccountRetrieveParams
import com.lorlevik.api.models.managedaccounts.ManagedAccountRetrieveResponse
import com.lorlevik.api.services.async.managedaccounts.TransactionServiceAsync
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Contract for managed-account calls; callers must wait on or chain each returned future to get
 * the response or see its failure.
 */
interface ManagedAccountServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ManagedAccountServiceAsync

    /**
     * Returns the sub-service from the managedaccounts package, whose calls are declared in
     * TransactionServiceAsync.
     */
    fun transactions(): TransactionServiceAsync

    /**
     * Retrieve ManagedAccount
     */
    fun retrieve(maccId: String): CompletableFuture<ManagedAccountRetrieveResponse> =
        retrieve(maccId, ManagedAccountRetrieveParams.none())

    /**
     * Retrieve ManagedAccount
     */
    fun retrieve(
        maccId: String,
        params: ManagedAccountRetrieveParams = ManagedAccountRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ManagedAccountRetrieveResponse> =
        retrieve(params.toBuilder().maccId(maccId).build(), requestOptions)

    /**
     * Takes an id and params without request options and forwards with RequestOptions.none(). For
     * example, retrieve("abc", p) ends as retrieve(p rebuilt with maccId "abc",
     * RequestOptions.none()).
     */
    fun retrieve(
        maccId: String,
        params: ManagedAccountRetrieveParams = ManagedAccountRetrieveParams.none(),
    ): CompletableFuture<ManagedAccountRetrieveResponse> =
        retrieve(maccId, params, RequestOptions.none())

    /**
     * Retrieve ManagedAccount
     */
    fun retrieve(
        params: ManagedAccountRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ManagedAccountRetrieveResponse>

    /**
     * Use this when the params already hold the id; no maccId is added here, so whatever the
     * params carry is sent unchanged.
     */
    fun retrieve(params: ManagedAccountRetrieveParams): CompletableFuture<ManagedAccountRetrieveResponse> =
        retrieve(params, RequestOptions.none())

    /**
     * Takes an id and options but uses default params: retrieve("abc", opts) builds
     * ManagedAccountRetrieveParams.none() with maccId "abc" and sends opts.
     */
    fun retrieve(
        maccId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<ManagedAccountRetrieveResponse> =
        retrieve(maccId, ManagedAccountRetrieveParams.none(), requestOptions)

    /**
     * Lists accounts with empty params and default request options.
     */
    fun list(): CompletableFuture<ManagedAccountListResponse> =
        list(ManagedAccountListParams.none())

    /**
     * Abstract list call that every other list overload reaches; the implementation performs the
     * actual request here.
     */
    fun list(
        params: ManagedAccountListParams = ManagedAccountListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ManagedAccountListResponse>

    /**
     * Takes params without options and forwards RequestOptions.none().
     */
    fun list(
        params: ManagedAccountListParams = ManagedAccountListParams.none()
    ): CompletableFuture<ManagedAccountListResponse> = list(params, RequestOptions.none())

    /**
     * Takes options only and pairs them with ManagedAccountListParams.none().
     */
    fun list(requestOptions: RequestOptions): CompletableFuture<ManagedAccountListResponse> =
        list(ManagedAccountListParams.none(), requestOptions)

    /**
     * A view of [ManagedAccountServiceAsync] that provides access to raw HTTP responses for each
     * method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        // Raw-response view of the transactions sub-service, paired with transactions() on the
        // outer interface.
        fun transactions(): TransactionServiceAsync.WithRawResponse

        // Id-only raw retrieve; it goes to the id-and-params overload with empty params, then on
        // to the abstract params form.
        fun retrieve(
            maccId: String
        ): CompletableFuture<HttpResponseFor<ManagedAccountRetrieveResponse>> =
            retrieve(maccId, ManagedAccountRetrieveParams.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ManagedAccountServiceAsync.retrieve].
         */
        fun retrieve(
            maccId: String,
            params: ManagedAccountRetrieveParams = ManagedAccountRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ManagedAccountRetrieveResponse>> =
            retrieve(params.toBuilder().maccId(maccId).build(), requestOptions)

        // Takes an id and params and supplies RequestOptions.none() before the id is copied into
        // the params.
        fun retrieve(
            maccId: String,
            params: ManagedAccountRetrieveParams = ManagedAccountRetrieveParams.none(),
        ): CompletableFuture<HttpResponseFor<ManagedAccountRetrieveResponse>> =
            retrieve(maccId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ManagedAccountServiceAsync.retrieve].
         */
        fun retrieve(
            params: ManagedAccountRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ManagedAccountRetrieveResponse>>

        // Sends the params as given with default options; no id is set here.
        fun retrieve(
            params: ManagedAccountRetrieveParams
        ): CompletableFuture<HttpResponseFor<ManagedAccountRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        // Takes an id and options, building the params from none() with that id.
        fun retrieve(
            maccId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<ManagedAccountRetrieveResponse>> =
            retrieve(maccId, ManagedAccountRetrieveParams.none(), requestOptions)

        // Raw list with empty params and default options.
        fun list(): CompletableFuture<HttpResponseFor<ManagedAccountListResponse>> =
            list(ManagedAccountListParams.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ManagedAccountServiceAsync.list].
         */
        fun list(
            params: ManagedAccountListParams = ManagedAccountListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ManagedAccountListResponse>>

        // Raw list that takes params only and supplies RequestOptions.none().
        fun list(
            params: ManagedAccountListParams = ManagedAccountListParams.none()
        ): CompletableFuture<HttpResponseFor<ManagedAccountListResponse>> =
            list(params, RequestOptions.none())

        // Raw list that takes options only and pairs them with empty list params.
        fun list(
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<ManagedAccountListResponse>> =
            list(ManagedAccountListParams.none(), requestOptions)
    }
}

package com.lorlevik.api.services.async.accounts.verificationsessions

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.verificationsessions.amounts.AmountRetrieveParams
import com.lorlevik.api.models.accounts.verificationsessions.amounts.AmountRetrieveResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Async access to the amounts of one verification session. Every call returns a future, and all
 * retrieve overloads end in the abstract two-argument form.
 */
interface AmountServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): AmountServiceAsync

    /**
     * A two-argument call selects this overload over the one with a default parameter. It forwards
     * with no per-call request options.
     */
    fun retrieve(
        avfId: String,
        params: AmountRetrieveParams,
    ): CompletableFuture<AmountRetrieveResponse> =
        retrieve(avfId, params, RequestOptions.none())

    /**
     * The avfId given here replaces any avfId already set on params. The merged params then go to
     * the abstract retrieve.
     */
    fun retrieve(
        avfId: String,
        params: AmountRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AmountRetrieveResponse> =
        retrieve(params.toBuilder().avfId(avfId).build(), requestOptions)

    /**
     * This is the params-only form. It forwards with no per-call request options.
     */
    fun retrieve(params: AmountRetrieveParams): CompletableFuture<AmountRetrieveResponse> =
        retrieve(params, RequestOptions.none())

    /**
     * This is the only abstract retrieve, so an implementation needs just this method. The params
     * it receives must carry an avfId.
     */
    fun retrieve(
        params: AmountRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AmountRetrieveResponse>

    /**
     * A view of [AmountServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response for
         * `get /accounts/{account_id}/verification_sessions/{avf_id}/amounts`, but is otherwise
         * the same as [AmountServiceAsync.retrieve].
         */
        fun retrieve(
            avfId: String,
            params: AmountRetrieveParams,
        ): CompletableFuture<HttpResponseFor<AmountRetrieveResponse>> =
            retrieve(avfId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response for
         * `get /accounts/{account_id}/verification_sessions/{avf_id}/amounts`, but is otherwise
         * the same as [AmountServiceAsync.retrieve].
         */
        fun retrieve(
            avfId: String,
            params: AmountRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AmountRetrieveResponse>> =
            retrieve(params.toBuilder().avfId(avfId).build(), requestOptions)

        /**
         * Returns a raw HTTP response for
         * `get /accounts/{account_id}/verification_sessions/{avf_id}/amounts`, but is otherwise
         * the same as [AmountServiceAsync.retrieve].
         */
        fun retrieve(
            params: AmountRetrieveParams
        ): CompletableFuture<HttpResponseFor<AmountRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response for
         * `get /accounts/{account_id}/verification_sessions/{avf_id}/amounts`, but is otherwise
         * the same as [AmountServiceAsync.retrieve].
         */
        fun retrieve(
            params: AmountRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AmountRetrieveResponse>>
    }
}

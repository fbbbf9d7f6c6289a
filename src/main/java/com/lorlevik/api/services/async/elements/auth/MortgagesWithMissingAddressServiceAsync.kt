package com.lorlevik.api.services.async.elements.auth

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.auth.mortgageswithmissingaddress.MortgagesWithMissingAddressListParams
import com.lorlevik.api.models.elements.auth.mortgageswithmissingaddress.MortgagesWithMissingAddressListResponse
import com.lorlevik.api.models.elements.auth.mortgageswithmissingaddress.MortgagesWithMissingAddressUpdateParams
import com.lorlevik.api.models.elements.auth.mortgageswithmissingaddress.MortgagesWithMissingAddressUpdateResponse

import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

interface MortgagesWithMissingAddressServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): MortgagesWithMissingAddressServiceAsync

    /**
     * Updates a mortgage account that is flagged for missing address information, using the given
     * account id.
     */
    fun update(
        accountId: String,
        params: MortgagesWithMissingAddressUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<MortgagesWithMissingAddressUpdateResponse> =
        update(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see update */
    fun update(
        accountId: String,
        params: MortgagesWithMissingAddressUpdateParams,
    ): CompletableFuture<MortgagesWithMissingAddressUpdateResponse> =
        update(accountId, params, RequestOptions.none())

    /** Updates a mortgage account that is flagged for missing address information. */
    fun update(
        params: MortgagesWithMissingAddressUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<MortgagesWithMissingAddressUpdateResponse>

    /** @see update */
    fun update(
        params: MortgagesWithMissingAddressUpdateParams
    ): CompletableFuture<MortgagesWithMissingAddressUpdateResponse> =
        update(params, RequestOptions.none())

    /** List all mortgage accounts that are flagged for missing address information. */
    fun list(
        params: MortgagesWithMissingAddressListParams = MortgagesWithMissingAddressListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<MortgagesWithMissingAddressListResponse>

    /** @see list */
    fun list(
        params: MortgagesWithMissingAddressListParams = MortgagesWithMissingAddressListParams.none()
    ): CompletableFuture<MortgagesWithMissingAddressListResponse> =
        list(params, RequestOptions.none())

    /** @see list */
    fun list(requestOptions: RequestOptions): CompletableFuture<MortgagesWithMissingAddressListResponse> =
        list(MortgagesWithMissingAddressListParams.none(), requestOptions)

    /** @see list */
    fun list(): CompletableFuture<MortgagesWithMissingAddressListResponse> =
        list(MortgagesWithMissingAddressListParams.none())

    /**
     * A view of [MortgagesWithMissingAddressServiceAsync] that provides access to raw HTTP
     * responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [MortgagesWithMissingAddressServiceAsync.update].
         */
        fun update(
            accountId: String,
            params: MortgagesWithMissingAddressUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<MortgagesWithMissingAddressUpdateResponse>> =
            update(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see update */
        fun update(
            accountId: String,
            params: MortgagesWithMissingAddressUpdateParams,
        ): CompletableFuture<HttpResponseFor<MortgagesWithMissingAddressUpdateResponse>> =
            update(accountId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [MortgagesWithMissingAddressServiceAsync.update].
         */
        fun update(
            params: MortgagesWithMissingAddressUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<MortgagesWithMissingAddressUpdateResponse>>

        /** @see update */
        fun update(
            params: MortgagesWithMissingAddressUpdateParams
        ): CompletableFuture<HttpResponseFor<MortgagesWithMissingAddressUpdateResponse>> =
            update(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [MortgagesWithMissingAddressServiceAsync.list].
         */
        fun list(
            params: MortgagesWithMissingAddressListParams =
                MortgagesWithMissingAddressListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<MortgagesWithMissingAddressListResponse>>

        /** @see list */
        fun list(
            params: MortgagesWithMissingAddressListParams =
                MortgagesWithMissingAddressListParams.none()
        ): CompletableFuture<HttpResponseFor<MortgagesWithMissingAddressListResponse>> =
            list(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [MortgagesWithMissingAddressServiceAsync.list].
         */
        fun list(
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<MortgagesWithMissingAddressListResponse>> =
            list(MortgagesWithMissingAddressListParams.none(), requestOptions)

        /** @see list */
        fun list(): CompletableFuture<HttpResponseFor<MortgagesWithMissingAddressListResponse>> =
            list(MortgagesWithMissingAddressListParams.none())
    }
}

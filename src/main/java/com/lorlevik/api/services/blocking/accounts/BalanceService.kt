package com.lorlevik.api.services.blocking.accounts

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.balances.BalanceCreateParams
import com.lorlevik.api.models.accounts.balances.BalanceCreateResponse
import com.lorlevik.api.models.accounts.balances.BalanceListParams
import com.lorlevik.api.models.accounts.balances.BalanceListResponse
import com.lorlevik.api.models.accounts.balances.BalanceRetrieveParams
import com.lorlevik.api.models.accounts.balances.BalanceRetrieveResponse
import java.util.function.Consumer

/** Creates, retrieves and lists the Balances of an Account. */
interface BalanceService {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): BalanceService

    /** Creates a new Balance for the given `accountId`. */
    fun create(accountId: String): BalanceCreateResponse =
        create(accountId, BalanceCreateParams.none())

    /** @see create */
    fun create(
        accountId: String,
        params: BalanceCreateParams = BalanceCreateParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): BalanceCreateResponse = create(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see create */
    fun create(
        accountId: String,
        params: BalanceCreateParams = BalanceCreateParams.none(),
    ): BalanceCreateResponse = create(accountId, params, RequestOptions.none())

    /** @see create */
    fun create(
        params: BalanceCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): BalanceCreateResponse

    /** @see create */
    fun create(params: BalanceCreateParams): BalanceCreateResponse =
        create(params, RequestOptions.none())

    /** @see create */
    fun create(accountId: String, requestOptions: RequestOptions): BalanceCreateResponse =
        create(accountId, BalanceCreateParams.none(), requestOptions)

    /** Retrieves a Balance for the given `balId`. */
    fun retrieve(balId: String, params: BalanceRetrieveParams): BalanceRetrieveResponse =
        retrieve(balId, params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        balId: String,
        params: BalanceRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): BalanceRetrieveResponse = retrieve(params.toBuilder().balId(balId).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(params: BalanceRetrieveParams): BalanceRetrieveResponse =
        retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        params: BalanceRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): BalanceRetrieveResponse

    /** Retrieves a list of Balances for the given `accountId`. */
    fun list(accountId: String): BalanceListResponse = list(accountId, BalanceListParams.none())

    /** @see list */
    fun list(
        accountId: String,
        params: BalanceListParams = BalanceListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): BalanceListResponse = list(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see list */
    fun list(
        accountId: String,
        params: BalanceListParams = BalanceListParams.none(),
    ): BalanceListResponse = list(accountId, params, RequestOptions.none())

    /** @see list */
    fun list(
        params: BalanceListParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): BalanceListResponse

    /** @see list */
    fun list(params: BalanceListParams): BalanceListResponse = list(params, RequestOptions.none())

    /** @see list */
    fun list(accountId: String, requestOptions: RequestOptions): BalanceListResponse =
        list(accountId, BalanceListParams.none(), requestOptions)

    /**
     * A view of [BalanceService] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [BalanceService.create].
         */
        @MustBeClosed
        fun create(accountId: String): HttpResponseFor<BalanceCreateResponse> =
            create(accountId, BalanceCreateParams.none())

        /** @see create */
        @MustBeClosed
        fun create(
            accountId: String,
            params: BalanceCreateParams = BalanceCreateParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<BalanceCreateResponse> =
            create(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see create */
        @MustBeClosed
        fun create(
            accountId: String,
            params: BalanceCreateParams = BalanceCreateParams.none(),
        ): HttpResponseFor<BalanceCreateResponse> =
            create(accountId, params, RequestOptions.none())

        /** @see create */
        @MustBeClosed
        fun create(
            params: BalanceCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<BalanceCreateResponse>

        /** @see create */
        @MustBeClosed
        fun create(params: BalanceCreateParams): HttpResponseFor<BalanceCreateResponse> =
            create(params, RequestOptions.none())

        /** @see create */
        @MustBeClosed
        fun create(
            accountId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<BalanceCreateResponse> =
            create(accountId, BalanceCreateParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [BalanceService.retrieve].
         */
        @MustBeClosed
        fun retrieve(
            balId: String,
            params: BalanceRetrieveParams,
        ): HttpResponseFor<BalanceRetrieveResponse> =
            retrieve(balId, params, RequestOptions.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            balId: String,
            params: BalanceRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<BalanceRetrieveResponse> =
            retrieve(params.toBuilder().balId(balId).build(), requestOptions)

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(params: BalanceRetrieveParams): HttpResponseFor<BalanceRetrieveResponse> =
            retrieve(params, RequestOptions.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            params: BalanceRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<BalanceRetrieveResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [BalanceService.list].
         */
        @MustBeClosed
        fun list(accountId: String): HttpResponseFor<BalanceListResponse> =
            list(accountId, BalanceListParams.none())

        /** @see list */
        @MustBeClosed
        fun list(
            accountId: String,
            params: BalanceListParams = BalanceListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<BalanceListResponse> =
            list(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see list */
        @MustBeClosed
        fun list(
            accountId: String,
            params: BalanceListParams = BalanceListParams.none(),
        ): HttpResponseFor<BalanceListResponse> =
            list(accountId, params, RequestOptions.none())

        /** @see list */
        @MustBeClosed
        fun list(
            params: BalanceListParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<BalanceListResponse>

        /** @see list */
        @MustBeClosed
        fun list(params: BalanceListParams): HttpResponseFor<BalanceListResponse> =
            list(params, RequestOptions.none())

        /** @see list */
        @MustBeClosed
        fun list(
            accountId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<BalanceListResponse> =
            list(accountId, BalanceListParams.none(), requestOptions)
    }
}

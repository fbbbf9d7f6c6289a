package com.lorlevik.api.services.blocking

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.managedaccounts.ManagedAccountListParams
import com.lorlevik.api.models.managedaccounts.ManagedAccountListResponse
import com.lorlevik.api.models.managedaccounts.ManagedAccountRetrieveParams
import com.lorlevik.api.models.managedaccounts.ManagedAccountRetrieveResponse
import com.lorlevik.api.services.blocking.managedaccounts.TransactionService
import java.util.function.Consumer

/**
 * Every overload here ends in one of two abstract methods: retrieve(params, requestOptions) or
 * list(params, requestOptions). An implementation only has to supply those two, and the defaults
 * fill the rest with none() values. When a maccId is passed as its own argument, it is written
 * into a copy of params through toBuilder(), so it replaces any maccId that params already holds.
 * Both calls get a none() object by default rather than null, so leaving an argument out never
 * passes a missing value down.
 */
interface ManagedAccountService {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ManagedAccountService

    /**
     * This returns the service for transactions in the managedaccounts package. Its raw
     * counterpart is WithRawResponse.transactions().
     */
    fun transactions(): TransactionService

    /** Retrieves a managed account. */
    fun retrieve(maccId: String): ManagedAccountRetrieveResponse =
        retrieve(maccId, ManagedAccountRetrieveParams.none())

    /** @see retrieve */
    fun retrieve(
        maccId: String,
        params: ManagedAccountRetrieveParams = ManagedAccountRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ManagedAccountRetrieveResponse =
        retrieve(params.toBuilder().maccId(maccId).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(
        maccId: String,
        params: ManagedAccountRetrieveParams = ManagedAccountRetrieveParams.none(),
    ): ManagedAccountRetrieveResponse = retrieve(maccId, params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        params: ManagedAccountRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ManagedAccountRetrieveResponse

    /** @see retrieve */
    fun retrieve(
        params: ManagedAccountRetrieveParams
    ): ManagedAccountRetrieveResponse = retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        maccId: String,
        requestOptions: RequestOptions,
    ): ManagedAccountRetrieveResponse =
        retrieve(maccId, ManagedAccountRetrieveParams.none(), requestOptions)

    /** Lists managed accounts. */
    fun list(): ManagedAccountListResponse = list(ManagedAccountListParams.none())

    /** @see list */
    fun list(
        params: ManagedAccountListParams = ManagedAccountListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ManagedAccountListResponse

    /** @see list */
    fun list(
        params: ManagedAccountListParams = ManagedAccountListParams.none()
    ): ManagedAccountListResponse = list(params, RequestOptions.none())

    /** @see list */
    fun list(requestOptions: RequestOptions): ManagedAccountListResponse =
        list(ManagedAccountListParams.none(), requestOptions)

    /**
     * A view of [ManagedAccountService] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        // This returns the raw view of the transactions service, so calls made through it also
        // give HttpResponseFor values and must be closed too. Each method in this interface
        // carries @MustBeClosed, so the caller has to close the response it gets back, for example
        // with use {}, and the same applies to its convenience overloads.
        fun transactions(): TransactionService.WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ManagedAccountService.retrieve].
         */
        @MustBeClosed
        fun retrieve(maccId: String): HttpResponseFor<ManagedAccountRetrieveResponse> =
            retrieve(maccId, ManagedAccountRetrieveParams.none())

        /** @see [retrieve] */
        @MustBeClosed
        fun retrieve(
            maccId: String,
            params: ManagedAccountRetrieveParams = ManagedAccountRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ManagedAccountRetrieveResponse> =
            retrieve(params.toBuilder().maccId(maccId).build(), requestOptions)

        /** @see [retrieve] */
        @MustBeClosed
        fun retrieve(
            maccId: String,
            params: ManagedAccountRetrieveParams = ManagedAccountRetrieveParams.none(),
        ): HttpResponseFor<ManagedAccountRetrieveResponse> =
            retrieve(maccId, params, RequestOptions.none())

        /** @see [retrieve] */
        @MustBeClosed
        fun retrieve(
            params: ManagedAccountRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ManagedAccountRetrieveResponse>

        /** @see [retrieve] */
        @MustBeClosed
        fun retrieve(
            params: ManagedAccountRetrieveParams
        ): HttpResponseFor<ManagedAccountRetrieveResponse> =
            retrieve(params, RequestOptions.none())

        /** @see [retrieve] */
        @MustBeClosed
        fun retrieve(
            maccId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<ManagedAccountRetrieveResponse> =
            retrieve(maccId, ManagedAccountRetrieveParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ManagedAccountService.list].
         */
        @MustBeClosed
        fun list(): HttpResponseFor<ManagedAccountListResponse> =
            list(ManagedAccountListParams.none())

        /** @see [list] */
        @MustBeClosed
        fun list(
            params: ManagedAccountListParams = ManagedAccountListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ManagedAccountListResponse>

        /** @see [list] */
        @MustBeClosed
        fun list(
            params: ManagedAccountListParams = ManagedAccountListParams.none()
        ): HttpResponseFor<ManagedAccountListResponse> = list(params, RequestOptions.none())

        /** @see [list] */
        @MustBeClosed
        fun list(requestOptions: RequestOptions): HttpResponseFor<ManagedAccountListResponse> =
            list(ManagedAccountListParams.none(), requestOptions)
    }
}

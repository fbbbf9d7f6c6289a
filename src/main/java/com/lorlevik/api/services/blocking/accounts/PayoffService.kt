package com.lorlevik.api.services.blocking.accounts

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.payoffs.PayoffCreateParams
import com.lorlevik.api.models.accounts.payoffs.PayoffCreateResponse
import com.lorlevik.api.models.accounts.payoffs.PayoffListParams
import com.lorlevik.api.models.accounts.payoffs.PayoffListResponse
import com.lorlevik.api.models.accounts.payoffs.PayoffRetrieveParams
import com.lorlevik.api.models.accounts.payoffs.PayoffRetrieveResponse
import java.util.function.Consumer

/** Creates, retrieves and lists the payoffs of an account. */
interface PayoffService {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): PayoffService

    /** Creates a payoff for the given account id. */
    fun create(accountId: String): PayoffCreateResponse = create(accountId, PayoffCreateParams.none())

    /** @see create */
    fun create(
        accountId: String,
        params: PayoffCreateParams = PayoffCreateParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): PayoffCreateResponse = create(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see create */
    fun create(
        accountId: String,
        params: PayoffCreateParams = PayoffCreateParams.none(),
    ): PayoffCreateResponse = create(accountId, params, RequestOptions.none())

    /** @see create */
    fun create(
        params: PayoffCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): PayoffCreateResponse

    /** @see create */
    fun create(params: PayoffCreateParams): PayoffCreateResponse = create(params, RequestOptions.none())

    /** @see create */
    fun create(accountId: String, requestOptions: RequestOptions): PayoffCreateResponse =
        create(accountId, PayoffCreateParams.none(), requestOptions)

    /** Retrieves a payoff by its id. */
    fun retrieve(pyfId: String, params: PayoffRetrieveParams): PayoffRetrieveResponse =
        retrieve(pyfId, params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        pyfId: String,
        params: PayoffRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): PayoffRetrieveResponse = retrieve(params.toBuilder().pyfId(pyfId).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(params: PayoffRetrieveParams): PayoffRetrieveResponse = retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        params: PayoffRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): PayoffRetrieveResponse

    /** List all the payoffs for the given account id. */
    fun list(accountId: String): PayoffListResponse = list(accountId, PayoffListParams.none())

    /** @see list */
    fun list(
        accountId: String,
        params: PayoffListParams = PayoffListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): PayoffListResponse = list(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see list */
    fun list(
        accountId: String,
        params: PayoffListParams = PayoffListParams.none(),
    ): PayoffListResponse = list(accountId, params, RequestOptions.none())

    /** @see list */
    fun list(
        params: PayoffListParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): PayoffListResponse

    /** @see list */
    fun list(params: PayoffListParams): PayoffListResponse = list(params, RequestOptions.none())

    /** @see list */
    fun list(accountId: String, requestOptions: RequestOptions): PayoffListResponse =
        list(accountId, PayoffListParams.none(), requestOptions)

    /** A view of [PayoffService] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** Returns a raw HTTP response, but is otherwise the same as [PayoffService.create]. */
        @MustBeClosed
        fun create(accountId: String): HttpResponseFor<PayoffCreateResponse> =
            create(accountId, PayoffCreateParams.none())

        /** @see create */
        @MustBeClosed
        fun create(
            accountId: String,
            params: PayoffCreateParams = PayoffCreateParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<PayoffCreateResponse> =
            create(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see create */
        @MustBeClosed
        fun create(
            accountId: String,
            params: PayoffCreateParams = PayoffCreateParams.none(),
        ): HttpResponseFor<PayoffCreateResponse> = create(accountId, params, RequestOptions.none())

        /** @see create */
        @MustBeClosed
        fun create(
            params: PayoffCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<PayoffCreateResponse>

        /** @see create */
        @MustBeClosed
        fun create(params: PayoffCreateParams): HttpResponseFor<PayoffCreateResponse> =
            create(params, RequestOptions.none())

        /** @see create */
        @MustBeClosed
        fun create(accountId: String, requestOptions: RequestOptions): HttpResponseFor<PayoffCreateResponse> =
            create(accountId, PayoffCreateParams.none(), requestOptions)

        /** Returns a raw HTTP response, but is otherwise the same as [PayoffService.retrieve]. */
        @MustBeClosed
        fun retrieve(pyfId: String, params: PayoffRetrieveParams): HttpResponseFor<PayoffRetrieveResponse> =
            retrieve(pyfId, params, RequestOptions.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            pyfId: String,
            params: PayoffRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<PayoffRetrieveResponse> =
            retrieve(params.toBuilder().pyfId(pyfId).build(), requestOptions)

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(params: PayoffRetrieveParams): HttpResponseFor<PayoffRetrieveResponse> =
            retrieve(params, RequestOptions.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            params: PayoffRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<PayoffRetrieveResponse>

        /** Returns a raw HTTP response, but is otherwise the same as [PayoffService.list]. */
        @MustBeClosed
        fun list(accountId: String): HttpResponseFor<PayoffListResponse> = list(accountId, PayoffListParams.none())

        /** @see list */
        @MustBeClosed
        fun list(
            accountId: String,
            params: PayoffListParams = PayoffListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<PayoffListResponse> = list(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see list */
        @MustBeClosed
        fun list(
            accountId: String,
            params: PayoffListParams = PayoffListParams.none(),
        ): HttpResponseFor<PayoffListResponse> = list(accountId, params, RequestOptions.none())

        /** @see list */
        @MustBeClosed
        fun list(
            params: PayoffListParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<PayoffListResponse>

        /** @see list */
        @MustBeClosed
        fun list(params: PayoffListParams): HttpResponseFor<PayoffListResponse> = list(params, RequestOptions.none())

        /** @see list */
        @MustBeClosed
        fun list(accountId: String, requestOptions: RequestOptions): HttpResponseFor<PayoffListResponse> =
            list(accountId, PayoffListParams.none(), requestOptions)
    }
}

package com.lorlevik.api.services.blocking.payments

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.payments.reversals.ReversalListParams
import com.lorlevik.api.models.payments.reversals.ReversalListResponse
import com.lorlevik.api.models.payments.reversals.ReversalRetrieveParams
import com.lorlevik.api.models.payments.reversals.ReversalRetrieveResponse
import com.lorlevik.api.models.payments.reversals.ReversalUpdateParams
import com.lorlevik.api.models.payments.reversals.ReversalUpdateResponse
import java.util.function.Consumer

/** Payment reversal operations */
interface ReversalService {

    /**
     * A view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the provided options applied.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ReversalService

    /**
     * Lookup a reversal by its Payment reversal id
     */
    fun retrieve(reversalId: String, params: ReversalRetrieveParams): ReversalRetrieveResponse =
        retrieve(reversalId, params, RequestOptions.none())

    /**
     * Lookup a reversal by its Payment reversal id
     */
    fun retrieve(
        reversalId: String,
        params: ReversalRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ReversalRetrieveResponse =
        retrieve(params.toBuilder().reversalId(reversalId).build(), requestOptions)

    /**
     * Lookup a reversal by its Payment reversal id
     */
    fun retrieve(params: ReversalRetrieveParams): ReversalRetrieveResponse =
        retrieve(params, RequestOptions.none())

    /**
     * Lookup a reversal by its Payment reversal id
     */
    fun retrieve(
        params: ReversalRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ReversalRetrieveResponse

    /**
     * Update a Payment reversal
     */
    fun update(reversalId: String, params: ReversalUpdateParams): ReversalUpdateResponse =
        update(reversalId, params, RequestOptions.none())

    /**
     * Update a Payment reversal
     */
    fun update(
        reversalId: String,
        params: ReversalUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ReversalUpdateResponse =
        update(params.toBuilder().reversalId(reversalId).build(), requestOptions)

    /**
     * Update a Payment reversal
     */
    fun update(params: ReversalUpdateParams): ReversalUpdateResponse =
        update(params, RequestOptions.none())

    /**
     * Update a Payment reversal
     */
    fun update(
        params: ReversalUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ReversalUpdateResponse

    /**
     * List reversals by their associated payment
     */
    fun list(paymentId: String): ReversalListResponse =
        list(paymentId, ReversalListParams.none())

    /**
     * List reversals by their associated payment
     */
    fun list(
        paymentId: String,
        params: ReversalListParams = ReversalListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ReversalListResponse = list(params.toBuilder().paymentId(paymentId).build(), requestOptions)

    /**
     * List reversals by their associated payment
     */
    fun list(
        paymentId: String,
        params: ReversalListParams = ReversalListParams.none(),
    ): ReversalListResponse = list(paymentId, params, RequestOptions.none())

    /**
     * List reversals by their associated payment
     */
    fun list(
        params: ReversalListParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ReversalListResponse

    /**
     * List reversals by their associated payment
     */
    fun list(params: ReversalListParams): ReversalListResponse =
        list(params, RequestOptions.none())

    /**
     * List reversals by their associated payment
     */
    fun list(paymentId: String, requestOptions: RequestOptions): ReversalListResponse =
        list(paymentId, ReversalListParams.none(), requestOptions)

    /**
     * A view of [ReversalService] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the provided options applied.
         */
        fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): ReversalService.WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ReversalService.retrieve].
         */
        @MustBeClosed
        fun retrieve(
            reversalId: String,
            params: ReversalRetrieveParams,
        ): HttpResponseFor<ReversalRetrieveResponse> =
            retrieve(reversalId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ReversalService.retrieve].
         */
        @MustBeClosed
        fun retrieve(
            reversalId: String,
            params: ReversalRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ReversalRetrieveResponse> =
            retrieve(params.toBuilder().reversalId(reversalId).build(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ReversalService.retrieve].
         */
        @MustBeClosed
        fun retrieve(params: ReversalRetrieveParams): HttpResponseFor<ReversalRetrieveResponse> =
            retrieve(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ReversalService.retrieve].
         */
        @MustBeClosed
        fun retrieve(
            params: ReversalRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ReversalRetrieveResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ReversalService.update].
         */
        @MustBeClosed
        fun update(
            reversalId: String,
            params: ReversalUpdateParams,
        ): HttpResponseFor<ReversalUpdateResponse> =
            update(reversalId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ReversalService.update].
         */
        @MustBeClosed
        fun update(
            reversalId: String,
            params: ReversalUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ReversalUpdateResponse> =
            update(params.toBuilder().reversalId(reversalId).build(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ReversalService.update].
         */
        @MustBeClosed
        fun update(params: ReversalUpdateParams): HttpResponseFor<ReversalUpdateResponse> =
            update(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ReversalService.update].
         */
        @MustBeClosed
        fun update(
            params: ReversalUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ReversalUpdateResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ReversalService.list].
         */
        @MustBeClosed
        fun list(paymentId: String): HttpResponseFor<ReversalListResponse> =
            list(paymentId, ReversalListParams.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ReversalService.list].
         */
        @MustBeClosed
        fun list(
            paymentId: String,
            params: ReversalListParams = ReversalListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ReversalListResponse> =
            list(params.toBuilder().paymentId(paymentId).build(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ReversalService.list].
         */
        @MustBeClosed
        fun list(
            paymentId: String,
            params: ReversalListParams = ReversalListParams.none(),
        ): HttpResponseFor<ReversalListResponse> =
            list(paymentId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ReversalService.list].
         */
        @MustBeClosed
        fun list(
            params: ReversalListParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ReversalListResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ReversalService.list].
         */
        @MustBeClosed
        fun list(params: ReversalListParams): HttpResponseFor<ReversalListResponse> =
            list(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ReversalService.list].
         */
        @MustBeClosed
        fun list(
            paymentId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<ReversalListResponse> =
            list(paymentId, ReversalListParams.none(), requestOptions)
    }
}

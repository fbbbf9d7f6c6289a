package com.lorlevik.api.services.blocking

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.payments.PaymentCreateParams
import com.lorlevik.api.models.payments.PaymentCreateResponse
import com.lorlevik.api.models.payments.PaymentDeleteParams
import com.lorlevik.api.models.payments.PaymentDeleteResponse
import com.lorlevik.api.models.payments.PaymentListParams
import com.lorlevik.api.models.payments.PaymentListResponse
import com.lorlevik.api.models.payments.PaymentRetrieveParams
import com.lorlevik.api.models.payments.PaymentRetrieveResponse
import com.lorlevik.api.services.blocking.payments.ReversalService
import java.util.function.Consumer

/** Payment resource */
interface PaymentService {

    /**
     * A view of [PaymentService] that provides access to raw HTTP responses for each method.
     * Responses include additional HTTP metadata like response headers. The underlying socket and
     * connection are not released until the body of the response is closed. This gives the caller
     * full control over large response bodies.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): PaymentService

    /**
     * Accessor for the reversals sub-resource nested under payments. It takes no payment id, so
     * the returned service is not tied to any one payment by this call. The service it returns
     * gives parsed results, like the methods of this interface. When headers or stream control are
     * needed for reversals, go through withRawResponse().reversals() instead of this method. That
     * path returns the raw view, whose responses hold the connection until they are closed.
     */
    fun reversals(): ReversalService

    /** Create a payment. */
    fun create(
        params: PaymentCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): PaymentCreateResponse

    /** @see create */
    fun create(
        body: JsonValue,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): PaymentCreateResponse = create(PaymentCreateParams.builder().body(body).build(), requestOptions)

    /** Lookup specific payment via `payment_id`. */
    fun retrieve(
        paymentId: String,
        params: PaymentRetrieveParams = PaymentRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): PaymentRetrieveResponse = retrieve(params.toBuilder().paymentId(paymentId).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(
        params: PaymentRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): PaymentRetrieveResponse

    /** @see retrieve */
    fun retrieve(paymentId: String, requestOptions: RequestOptions): PaymentRetrieveResponse =
        retrieve(paymentId, PaymentRetrieveParams.none(), requestOptions)

    /** List payments. */
    fun list(
        params: PaymentListParams = PaymentListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): PaymentListResponse

    /** @see list */
    fun list(requestOptions: RequestOptions): PaymentListResponse =
        list(PaymentListParams.none(), requestOptions)

    /** Remove a payment. */
    fun delete(
        paymentId: String,
        params: PaymentDeleteParams = PaymentDeleteParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): PaymentDeleteResponse = delete(params.toBuilder().paymentId(paymentId).build(), requestOptions)

    /** @see delete */
    fun delete(
        params: PaymentDeleteParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): PaymentDeleteResponse

    /** @see delete */
    fun delete(paymentId: String, requestOptions: RequestOptions): PaymentDeleteResponse =
        delete(paymentId, PaymentDeleteParams.none(), requestOptions)

    /**
     * A view of [PaymentService] that provides access to raw HTTP responses for each method.
     * Responses include additional HTTP metadata like response headers. The underlying socket and
     * connection are not released until the body of the response is closed. This gives the caller
     * full control over large response bodies.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        // Unlike the calls below, this accessor carries no @MustBeClosed because it returns a
        // service view rather than a response, so nothing is opened or held by calling it. The
        // responses returned by that view's own methods are what tie up the socket and connection,
        // as described for this interface, so each of those must be closed to release them. This
        // is the raw counterpart of PaymentService.reversals() and is reached through
        // withRawResponse().reversals(). Use it when reversal calls need headers or other HTTP
        // metadata, or when a large body should be streamed under the caller's control instead of
        // read in full.
        fun reversals(): ReversalService.WithRawResponse

        /** Create a payment. */
        @MustBeClosed
        fun create(
            params: PaymentCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<PaymentCreateResponse>

        /** @see create */
        @MustBeClosed
        fun create(
            body: JsonValue,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<PaymentCreateResponse> =
            create(PaymentCreateParams.builder().body(body).build(), requestOptions)

        /** Lookup specific payment via `payment_id`. */
        @MustBeClosed
        fun retrieve(
            paymentId: String,
            params: PaymentRetrieveParams = PaymentRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<PaymentRetrieveResponse> =
            retrieve(params.toBuilder().paymentId(paymentId).build(), requestOptions)

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            params: PaymentRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<PaymentRetrieveResponse>

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(paymentId: String, requestOptions: RequestOptions): HttpResponseFor<PaymentRetrieveResponse> =
            retrieve(paymentId, PaymentRetrieveParams.none(), requestOptions)

        /** List payments. */
        @MustBeClosed
        fun list(
            params: PaymentListParams = PaymentListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<PaymentListResponse>

        /** @see list */
        @MustBeClosed
        fun list(requestOptions: RequestOptions): HttpResponseFor<PaymentListResponse> =
            list(PaymentListParams.none(), requestOptions)

        /** Remove a payment. */
        @MustBeClosed
        fun delete(
            paymentId: String,
            params: PaymentDeleteParams = PaymentDeleteParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<PaymentDeleteResponse> =
            delete(params.toBuilder().paymentId(paymentId).build(), requestOptions)

        /** @see delete */
        @MustBeClosed
        fun delete(
            params: PaymentDeleteParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<PaymentDeleteResponse>

        /** @see delete */
        @MustBeClosed
        fun delete(paymentId: String, requestOptions: RequestOptions): HttpResponseFor<PaymentDeleteResponse> =
            delete(paymentId, PaymentDeleteParams.none(), requestOptions)
    }
}

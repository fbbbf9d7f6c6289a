/*
 * Declares the asynchronous client surface for payment operations: creating, retrieving, listing
 * and deleting payments, each returning a CompletableFuture. Every operation has one abstract form
 * taking a params object plus RequestOptions, and the other overloads only fill in defaults and
 * forward to it, so an implementation supplies just four request methods. Payment ids passed as
 * strings are set on the params through params.toBuilder().paymentId(...) before forwarding. A
 * nested WithRawResponse interface repeats the same overload set but wraps each result in
 * HttpResponseFor, and both levels expose withOptions and a reversals sub-service.
 */
package com.lorlevik.api.services.async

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
import com.lorlevik.api.services.async.payments.ReversalServiceAsync
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Shorter overloads reach the abstract method by chaining. For example, retrieve("abc") calls
 * retrieve("abc", PaymentRetrieveParams.none()); Kotlin picks the two-argument form because it
 * needs no default values. That form calls retrieve("abc", params, RequestOptions.none()), which
 * builds params with paymentId "abc" and calls the abstract retrieve(params, requestOptions). Java
 * callers cannot use Kotlin default arguments, so each shorter form exists as its own method.
 * Changing a default, such as swapping RequestOptions.none() for another value, means editing
 * every overload that passes it explicitly, here and in WithRawResponse.
 */
interface PaymentServiceAsync {

    /**
     * A view of [PaymentServiceAsync] that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): PaymentServiceAsync

    /**
     * Gives access to the reversal operations as a separate ReversalServiceAsync rather than
     * adding them as methods here, so payment and reversal calls stay on distinct service objects.
     * This accessor returns the plain view, whose calls complete with parsed response models. Code
     * that needs status codes or headers for reversals should use withRawResponse().reversals(),
     * which returns the raw counterpart. The interface does not specify whether the returned
     * object carries options applied through withOptions, so that depends on the implementing
     * class.
     */
    fun reversals(): ReversalServiceAsync

    /** Create a Payment */
    fun create(params: PaymentCreateParams): CompletableFuture<PaymentCreateResponse> =
        create(params, RequestOptions.none())

    /** @see create */
    fun create(
        params: PaymentCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<PaymentCreateResponse>

    /** @see create */
    fun create(
        body: JsonValue,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<PaymentCreateResponse> =
        create(PaymentCreateParams.builder().body(body).build(), requestOptions)

    /** @see create */
    fun create(body: JsonValue): CompletableFuture<PaymentCreateResponse> =
        create(body, RequestOptions.none())

    /** Retrieve Payment by Id */
    fun retrieve(paymentId: String): CompletableFuture<PaymentRetrieveResponse> =
        retrieve(paymentId, PaymentRetrieveParams.none())

    /** @see retrieve */
    fun retrieve(
        paymentId: String,
        params: PaymentRetrieveParams = PaymentRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<PaymentRetrieveResponse> =
        retrieve(params.toBuilder().paymentId(paymentId).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(
        paymentId: String,
        params: PaymentRetrieveParams = PaymentRetrieveParams.none(),
    ): CompletableFuture<PaymentRetrieveResponse> =
        retrieve(paymentId, params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        params: PaymentRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<PaymentRetrieveResponse>

    /** @see retrieve */
    fun retrieve(params: PaymentRetrieveParams): CompletableFuture<PaymentRetrieveResponse> =
        retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        paymentId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<PaymentRetrieveResponse> =
        retrieve(paymentId, PaymentRetrieveParams.none(), requestOptions)

    /** List Payments */
    fun list(): CompletableFuture<PaymentListResponse> = list(PaymentListParams.none())

    /** @see list */
    fun list(
        params: PaymentListParams = PaymentListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<PaymentListResponse>

    /** @see list */
    fun list(
        params: PaymentListParams = PaymentListParams.none()
    ): CompletableFuture<PaymentListResponse> = list(params, RequestOptions.none())

    /** @see list */
    fun list(requestOptions: RequestOptions): CompletableFuture<PaymentListResponse> =
        list(PaymentListParams.none(), requestOptions)

    /** Delete a Payment */
    fun delete(paymentId: String): CompletableFuture<PaymentDeleteResponse> =
        delete(paymentId, PaymentDeleteParams.none())

    /** @see delete */
    fun delete(
        paymentId: String,
        params: PaymentDeleteParams = PaymentDeleteParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<PaymentDeleteResponse> =
        delete(params.toBuilder().paymentId(paymentId).build(), requestOptions)

    /** @see delete */
    fun delete(
        paymentId: String,
        params: PaymentDeleteParams = PaymentDeleteParams.none(),
    ): CompletableFuture<PaymentDeleteResponse> =
        delete(paymentId, params, RequestOptions.none())

    /** @see delete */
    fun delete(
        params: PaymentDeleteParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<PaymentDeleteResponse>

    /** @see delete */
    fun delete(params: PaymentDeleteParams): CompletableFuture<PaymentDeleteResponse> =
        delete(params, RequestOptions.none())

    /** @see delete */
    fun delete(
        paymentId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<PaymentDeleteResponse> =
        delete(paymentId, PaymentDeleteParams.none(), requestOptions)

    /**
     * A view of [PaymentServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        // Returns ReversalServiceAsync.WithRawResponse instead of the plain ReversalServiceAsync,
        // so moving from payments to reversals keeps the raw-response mode. Below this point the
        // overloads mirror the outer interface one for one, with the same default-filling chains
        // and the same four abstract params-plus-RequestOptions methods. The only difference is
        // the result type, CompletableFuture<HttpResponseFor<...>> in place of the bare response
        // model. An overload added to one interface needs a matching one in the other, or the raw
        // and parsed views stop offering the same calls.
        fun reversals(): ReversalServiceAsync.WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PaymentServiceAsync.create].
         */
        fun create(
            params: PaymentCreateParams
        ): CompletableFuture<HttpResponseFor<PaymentCreateResponse>> =
            create(params, RequestOptions.none())

        /** @see create */
        fun create(
            params: PaymentCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<PaymentCreateResponse>>

        /** @see create */
        fun create(
            body: JsonValue,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<PaymentCreateResponse>> =
            create(PaymentCreateParams.builder().body(body).build(), requestOptions)

        /** @see create */
        fun create(body: JsonValue): CompletableFuture<HttpResponseFor<PaymentCreateResponse>> =
            create(body, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PaymentServiceAsync.retrieve].
         */
        fun retrieve(
            paymentId: String
        ): CompletableFuture<HttpResponseFor<PaymentRetrieveResponse>> =
            retrieve(paymentId, PaymentRetrieveParams.none())

        /** @see retrieve */
        fun retrieve(
            paymentId: String,
            params: PaymentRetrieveParams = PaymentRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<PaymentRetrieveResponse>> =
            retrieve(params.toBuilder().paymentId(paymentId).build(), requestOptions)

        /** @see retrieve */
        fun retrieve(
            paymentId: String,
            params: PaymentRetrieveParams = PaymentRetrieveParams.none(),
        ): CompletableFuture<HttpResponseFor<PaymentRetrieveResponse>> =
            retrieve(paymentId, params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            params: PaymentRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<PaymentRetrieveResponse>>

        /** @see retrieve */
        fun retrieve(
            params: PaymentRetrieveParams
        ): CompletableFuture<HttpResponseFor<PaymentRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            paymentId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<PaymentRetrieveResponse>> =
            retrieve(paymentId, PaymentRetrieveParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PaymentServiceAsync.list].
         */
        fun list(): CompletableFuture<HttpResponseFor<PaymentListResponse>> =
            list(PaymentListParams.none())

        /** @see list */
        fun list(
            params: PaymentListParams = PaymentListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<PaymentListResponse>>

        /** @see list */
        fun list(
            params: PaymentListParams = PaymentListParams.none()
        ): CompletableFuture<HttpResponseFor<PaymentListResponse>> =
            list(params, RequestOptions.none())

        /** @see list */
        fun list(
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<PaymentListResponse>> =
            list(PaymentListParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PaymentServiceAsync.delete].
         */
        fun delete(
            paymentId: String
        ): CompletableFuture<HttpResponseFor<PaymentDeleteResponse>> =
            delete(paymentId, PaymentDeleteParams.none())

        /** @see delete */
        fun delete(
            paymentId: String,
            params: PaymentDeleteParams = PaymentDeleteParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<PaymentDeleteResponse>> =
            delete(params.toBuilder().paymentId(paymentId).build(), requestOptions)

        /** @see delete */
        fun delete(
            paymentId: String,
            params: PaymentDeleteParams = PaymentDeleteParams.none(),
        ): CompletableFuture<HttpResponseFor<PaymentDeleteResponse>> =
            delete(paymentId, params, RequestOptions.none())

        /** @see delete */
        fun delete(
            params: PaymentDeleteParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<PaymentDeleteResponse>>

        /** @see delete */
        fun delete(
            params: PaymentDeleteParams
        ): CompletableFuture<HttpResponseFor<PaymentDeleteResponse>> =
            delete(params, RequestOptions.none())

        /** @see delete */
        fun delete(
            paymentId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<PaymentDeleteResponse>> =
            delete(paymentId, PaymentDeleteParams.none(), requestOptions)
    }
}

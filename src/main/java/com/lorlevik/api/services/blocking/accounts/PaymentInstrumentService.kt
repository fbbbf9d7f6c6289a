package com.lorlevik.api.services.blocking.accounts

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.paymentinstruments.PaymentInstrumentCreateParams
import com.lorlevik.api.models.accounts.paymentinstruments.PaymentInstrumentCreateResponse
import com.lorlevik.api.models.accounts.paymentinstruments.PaymentInstrumentDeleteParams
import com.lorlevik.api.models.accounts.paymentinstruments.PaymentInstrumentDeleteResponse
import com.lorlevik.api.models.accounts.paymentinstruments.PaymentInstrumentListParams
import com.lorlevik.api.models.accounts.paymentinstruments.PaymentInstrumentListResponse
import com.lorlevik.api.models.accounts.paymentinstruments.PaymentInstrumentRetrieveParams
import com.lorlevik.api.models.accounts.paymentinstruments.PaymentInstrumentRetrieveResponse
import java.util.function.Consumer

/** Blocking operations on the payment instruments of an account. */
interface PaymentInstrumentService {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the provided options applied.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): PaymentInstrumentService

    /** @see create */
    fun create(
        accountId: String,
        params: PaymentInstrumentCreateParams,
    ): PaymentInstrumentCreateResponse = create(accountId, params, RequestOptions.none())

    /** Create a payment instrument for the given account ID. */
    fun create(
        accountId: String,
        params: PaymentInstrumentCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): PaymentInstrumentCreateResponse =
        create(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see create */
    fun create(params: PaymentInstrumentCreateParams): PaymentInstrumentCreateResponse =
        create(params, RequestOptions.none())

    /** Create a payment instrument for the given account ID. */
    fun create(
        params: PaymentInstrumentCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): PaymentInstrumentCreateResponse

    /** @see retrieve */
    fun retrieve(
        pmtInsId: String,
        params: PaymentInstrumentRetrieveParams,
    ): PaymentInstrumentRetrieveResponse = retrieve(pmtInsId, params, RequestOptions.none())

    /** Retrieve a payment instrument by ID. */
    fun retrieve(
        pmtInsId: String,
        params: PaymentInstrumentRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): PaymentInstrumentRetrieveResponse =
        retrieve(params.toBuilder().pmtInsId(pmtInsId).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(params: PaymentInstrumentRetrieveParams): PaymentInstrumentRetrieveResponse =
        retrieve(params, RequestOptions.none())

    /** Retrieve a payment instrument by ID. */
    fun retrieve(
        params: PaymentInstrumentRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): PaymentInstrumentRetrieveResponse

    /** @see list */
    fun list(accountId: String): PaymentInstrumentListResponse =
        list(accountId, PaymentInstrumentListParams.none())

    /** All payment instruments attached to the given `accountID`. */
    fun list(
        accountId: String,
        params: PaymentInstrumentListParams = PaymentInstrumentListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): PaymentInstrumentListResponse =
        list(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see list */
    fun list(
        accountId: String,
        params: PaymentInstrumentListParams = PaymentInstrumentListParams.none(),
    ): PaymentInstrumentListResponse = list(accountId, params, RequestOptions.none())

    /** All payment instruments attached to the given `accountID`. */
    fun list(
        accountId: String,
        requestOptions: RequestOptions,
    ): PaymentInstrumentListResponse =
        list(accountId, PaymentInstrumentListParams.none(), requestOptions)

    /** All payment instruments attached to the given `accountID`. */
    fun list(
        params: PaymentInstrumentListParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): PaymentInstrumentListResponse

    /** @see list */
    fun list(params: PaymentInstrumentListParams): PaymentInstrumentListResponse =
        list(params, RequestOptions.none())

    /** @see delete */
    fun delete(
        pmtInsId: String,
        params: PaymentInstrumentDeleteParams,
    ): PaymentInstrumentDeleteResponse = delete(pmtInsId, params, RequestOptions.none())

    /** Delete a payment instrument by ID. */
    fun delete(
        pmtInsId: String,
        params: PaymentInstrumentDeleteParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): PaymentInstrumentDeleteResponse =
        delete(params.toBuilder().pmtInsId(pmtInsId).build(), requestOptions)

    /** @see delete */
    fun delete(params: PaymentInstrumentDeleteParams): PaymentInstrumentDeleteResponse =
        delete(params, RequestOptions.none())

    /** Delete a payment instrument by ID. */
    fun delete(
        params: PaymentInstrumentDeleteParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): PaymentInstrumentDeleteResponse

    /**
     * A view of [PaymentInstrumentService] that provides access to raw HTTP responses for each
     * method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the provided options applied.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** @see create */
        @MustBeClosed
        fun create(
            accountId: String,
            params: PaymentInstrumentCreateParams,
        ): HttpResponseFor<PaymentInstrumentCreateResponse> =
            create(accountId, params, RequestOptions.none())

        /**
         * Returns the raw HTTP response, but is otherwise the same as
         * [PaymentInstrumentService.create].
         */
        @MustBeClosed
        fun create(
            accountId: String,
            params: PaymentInstrumentCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<PaymentInstrumentCreateResponse> =
            create(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see create */
        @MustBeClosed
        fun create(
            params: PaymentInstrumentCreateParams
        ): HttpResponseFor<PaymentInstrumentCreateResponse> = create(params, RequestOptions.none())

        /**
         * Returns the raw HTTP response, but is otherwise the same as
         * [PaymentInstrumentService.create].
         */
        @MustBeClosed
        fun create(
            params: PaymentInstrumentCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<PaymentInstrumentCreateResponse>

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            pmtInsId: String,
            params: PaymentInstrumentRetrieveParams,
        ): HttpResponseFor<PaymentInstrumentRetrieveResponse> =
            retrieve(pmtInsId, params, RequestOptions.none())

        /**
         * Returns the raw HTTP response, but is otherwise the same as
         * [PaymentInstrumentService.retrieve].
         */
        @MustBeClosed
        fun retrieve(
            pmtInsId: String,
            params: PaymentInstrumentRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<PaymentInstrumentRetrieveResponse> =
            retrieve(params.toBuilder().pmtInsId(pmtInsId).build(), requestOptions)

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            params: PaymentInstrumentRetrieveParams
        ): HttpResponseFor<PaymentInstrumentRetrieveResponse> =
            retrieve(params, RequestOptions.none())

        /**
         * Returns the raw HTTP response, but is otherwise the same as
         * [PaymentInstrumentService.retrieve].
         */
        @MustBeClosed
        fun retrieve(
            params: PaymentInstrumentRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<PaymentInstrumentRetrieveResponse>

        /** @see list */
        @MustBeClosed
        fun list(accountId: String): HttpResponseFor<PaymentInstrumentListResponse> =
            list(accountId, PaymentInstrumentListParams.none())

        /**
         * Returns the raw HTTP response, but is otherwise the same as
         * [PaymentInstrumentService.list].
         */
        @MustBeClosed
        fun list(
            accountId: String,
            params: PaymentInstrumentListParams = PaymentInstrumentListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<PaymentInstrumentListResponse> =
            list(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see list */
        @MustBeClosed
        fun list(
            accountId: String,
            params: PaymentInstrumentListParams = PaymentInstrumentListParams.none(),
        ): HttpResponseFor<PaymentInstrumentListResponse> =
            list(accountId, params, RequestOptions.none())

        /**
         * Returns the raw HTTP response, but is otherwise the same as
         * [PaymentInstrumentService.list].
         */
        @MustBeClosed
        fun list(
            accountId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<PaymentInstrumentListResponse> =
            list(accountId, PaymentInstrumentListParams.none(), requestOptions)

        /**
         * Returns the raw HTTP response, but is otherwise the same as
         * [PaymentInstrumentService.list].
         */
        @MustBeClosed
        fun list(
            params: PaymentInstrumentListParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<PaymentInstrumentListResponse>

        /** @see list */
        @MustBeClosed
        fun list(
            params: PaymentInstrumentListParams
        ): HttpResponseFor<PaymentInstrumentListResponse> = list(params, RequestOptions.none())

        /** @see delete */
        @MustBeClosed
        fun delete(
            pmtInsId: String,
            params: PaymentInstrumentDeleteParams,
        ): HttpResponseFor<PaymentInstrumentDeleteResponse> =
            delete(pmtInsId, params, RequestOptions.none())

        /**
         * Returns the raw HTTP response, but is otherwise the same as
         * [PaymentInstrumentService.delete].
         */
        @MustBeClosed
        fun delete(
            pmtInsId: String,
            params: PaymentInstrumentDeleteParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<PaymentInstrumentDeleteResponse> =
            delete(params.toBuilder().pmtInsId(pmtInsId).build(), requestOptions)

        /** @see delete */
        @MustBeClosed
        fun delete(
            params: PaymentInstrumentDeleteParams
        ): HttpResponseFor<PaymentInstrumentDeleteResponse> = delete(params, RequestOptions.none())

        /**
         * Returns the raw HTTP response, but is otherwise the same as
         * [PaymentInstrumentService.delete].
         */
        @MustBeClosed
        fun delete(
            params: PaymentInstrumentDeleteParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<PaymentInstrumentDeleteResponse>
    }
}

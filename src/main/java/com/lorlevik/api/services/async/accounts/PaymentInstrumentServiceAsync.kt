package com.lorlevik.api.services.async.accounts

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
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

interface PaymentInstrumentServiceAsync {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): PaymentInstrumentServiceAsync

    /** Creates a payment instrument for the given account. */
    fun create(
        accountId: String,
        params: PaymentInstrumentCreateParams,
    ): CompletableFuture<PaymentInstrumentCreateResponse> =
        create(accountId, params, RequestOptions.none())

    /** @see create */
    fun create(
        accountId: String,
        params: PaymentInstrumentCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<PaymentInstrumentCreateResponse> =
        create(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see create */
    fun create(params: PaymentInstrumentCreateParams): CompletableFuture<PaymentInstrumentCreateResponse> =
        create(params, RequestOptions.none())

    /** Creates a payment instrument. */
    fun create(
        params: PaymentInstrumentCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<PaymentInstrumentCreateResponse>

    /** Get a payment instrument. */
    fun retrieve(
        pmtInsId: String,
        params: PaymentInstrumentRetrieveParams,
    ): CompletableFuture<PaymentInstrumentRetrieveResponse> =
        retrieve(pmtInsId, params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        pmtInsId: String,
        params: PaymentInstrumentRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<PaymentInstrumentRetrieveResponse> =
        retrieve(params.toBuilder().pmtInsId(pmtInsId).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(params: PaymentInstrumentRetrieveParams): CompletableFuture<PaymentInstrumentRetrieveResponse> =
        retrieve(params, RequestOptions.none())

    /** Get a payment instrument. */
    fun retrieve(
        params: PaymentInstrumentRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<PaymentInstrumentRetrieveResponse>

    /** Lists payment instruments. */
    fun list(accountId: String): CompletableFuture<PaymentInstrumentListResponse> =
        list(accountId, PaymentInstrumentListParams.none())

    /** @see list */
    fun list(
        accountId: String,
        params: PaymentInstrumentListParams = PaymentInstrumentListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<PaymentInstrumentListResponse> =
        list(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see list */
    fun list(
        accountId: String,
        params: PaymentInstrumentListParams = PaymentInstrumentListParams.none(),
    ): CompletableFuture<PaymentInstrumentListResponse> =
        list(accountId, params, RequestOptions.none())

    /** Lists payment instruments. */
    fun list(
        params: PaymentInstrumentListParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<PaymentInstrumentListResponse>

    /** @see list */
    fun list(params: PaymentInstrumentListParams): CompletableFuture<PaymentInstrumentListResponse> =
        list(params, RequestOptions.none())

    /** @see list */
    fun list(
        accountId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<PaymentInstrumentListResponse> =
        list(accountId, PaymentInstrumentListParams.none(), requestOptions)

    /** Delete a payment instrument. */
    fun delete(
        pmtInsId: String,
        params: PaymentInstrumentDeleteParams,
    ): CompletableFuture<PaymentInstrumentDeleteResponse> =
        delete(pmtInsId, params, RequestOptions.none())

    /** @see delete */
    fun delete(
        pmtInsId: String,
        params: PaymentInstrumentDeleteParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<PaymentInstrumentDeleteResponse> =
        delete(params.toBuilder().pmtInsId(pmtInsId).build(), requestOptions)

    /** @see delete */
    fun delete(params: PaymentInstrumentDeleteParams): CompletableFuture<PaymentInstrumentDeleteResponse> =
        delete(params, RequestOptions.none())

    /** Delete a payment instrument. */
    fun delete(
        params: PaymentInstrumentDeleteParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<PaymentInstrumentDeleteResponse>

    /**
     * A view of [PaymentInstrumentServiceAsync] that provides access to raw HTTP responses for each
     * method.
     */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PaymentInstrumentServiceAsync.create].
         */
        fun create(
            accountId: String,
            params: PaymentInstrumentCreateParams,
        ): CompletableFuture<HttpResponseFor<PaymentInstrumentCreateResponse>> =
            create(accountId, params, RequestOptions.none())

        /** @see create */
        fun create(
            accountId: String,
            params: PaymentInstrumentCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<PaymentInstrumentCreateResponse>> =
            create(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see create */
        fun create(
            params: PaymentInstrumentCreateParams
        ): CompletableFuture<HttpResponseFor<PaymentInstrumentCreateResponse>> =
            create(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PaymentInstrumentServiceAsync.create].
         */
        fun create(
            params: PaymentInstrumentCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<PaymentInstrumentCreateResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PaymentInstrumentServiceAsync.retrieve].
         */
        fun retrieve(
            pmtInsId: String,
            params: PaymentInstrumentRetrieveParams,
        ): CompletableFuture<HttpResponseFor<PaymentInstrumentRetrieveResponse>> =
            retrieve(pmtInsId, params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            pmtInsId: String,
            params: PaymentInstrumentRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<PaymentInstrumentRetrieveResponse>> =
            retrieve(params.toBuilder().pmtInsId(pmtInsId).build(), requestOptions)

        /** @see retrieve */
        fun retrieve(
            params: PaymentInstrumentRetrieveParams
        ): CompletableFuture<HttpResponseFor<PaymentInstrumentRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PaymentInstrumentServiceAsync.retrieve].
         */
        fun retrieve(
            params: PaymentInstrumentRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<PaymentInstrumentRetrieveResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PaymentInstrumentServiceAsync.list].
         */
        fun list(accountId: String): CompletableFuture<HttpResponseFor<PaymentInstrumentListResponse>> =
            list(accountId, PaymentInstrumentListParams.none())

        /** @see list */
        fun list(
            accountId: String,
            params: PaymentInstrumentListParams = PaymentInstrumentListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<PaymentInstrumentListResponse>> =
            list(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see list */
        fun list(
            accountId: String,
            params: PaymentInstrumentListParams = PaymentInstrumentListParams.none(),
        ): CompletableFuture<HttpResponseFor<PaymentInstrumentListResponse>> =
            list(accountId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PaymentInstrumentServiceAsync.list].
         */
        fun list(
            params: PaymentInstrumentListParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<PaymentInstrumentListResponse>>

        /** @see list */
        fun list(
            params: PaymentInstrumentListParams
        ): CompletableFuture<HttpResponseFor<PaymentInstrumentListResponse>> =
            list(params, RequestOptions.none())

        /** @see list */
        fun list(
            accountId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<PaymentInstrumentListResponse>> =
            list(accountId, PaymentInstrumentListParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PaymentInstrumentServiceAsync.delete].
         */
        fun delete(
            pmtInsId: String,
            params: PaymentInstrumentDeleteParams,
        ): CompletableFuture<HttpResponseFor<PaymentInstrumentDeleteResponse>> =
            delete(pmtInsId, params, RequestOptions.none())

        /** @see delete */
        fun delete(
            pmtInsId: String,
            params: PaymentInstrumentDeleteParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<PaymentInstrumentDeleteResponse>> =
            delete(params.toBuilder().pmtInsId(pmtInsId).build(), requestOptions)

        /** @see delete */
        fun delete(
            params: PaymentInstrumentDeleteParams
        ): CompletableFuture<HttpResponseFor<PaymentInstrumentDeleteResponse>> =
            delete(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [PaymentInstrumentServiceAsync.delete].
         */
        fun delete(
            params: PaymentInstrumentDeleteParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<PaymentInstrumentDeleteResponse>>
    }
}

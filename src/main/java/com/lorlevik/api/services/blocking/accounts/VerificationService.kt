/*
 * Declares the blocking API for an account's verification: start it with create, read it with
 * retrieve, change it with update. Each comes in a parsed form and, through WithRawResponse, in a
 * raw HTTP form. Every overload with a body ends in the single abstract method for its operation,
 * which takes params and RequestOptions. Overloads that take accountId as a string set it on a
 * builder made from params first, so the string wins. create and update have no overload without
 * params, while retrieve accepts none() in their place.
 */
package com.lorlevik.api.services.blocking.accounts

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.verification.VerificationCreateParams
import com.lorlevik.api.models.accounts.verification.VerificationCreateResponse
import com.lorlevik.api.models.accounts.verification.VerificationRetrieveParams
import com.lorlevik.api.models.accounts.verification.VerificationRetrieveResponse
import com.lorlevik.api.models.accounts.verification.VerificationUpdateParams
import com.lorlevik.api.models.accounts.verification.VerificationUpdateResponse
import java.util.function.Consumer

/** The verification of an account. */
interface VerificationService {

    /** A view of this service that returns raw HTTP responses. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): VerificationService

    /** Start the verification of an account. */
    fun create(accountId: String, params: VerificationCreateParams): VerificationCreateResponse =
        create(accountId, params, RequestOptions.none())

    /**
     * Overlays accountId on a builder made from params, then calls the abstract create. Example:
     * create("acc_1", params) targets acc_1 whatever account params held.
     */
    fun create(
        accountId: String,
        params: VerificationCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): VerificationCreateResponse =
        create(params.toBuilder().accountId(accountId).build(), requestOptions)

    /**
     * Params must already hold accountId, because the implementation checks for it.
     */
    fun create(params: VerificationCreateParams): VerificationCreateResponse =
        create(params, RequestOptions.none())

    /**
     * Abstract create that every other create overload reaches; implementations send the request
     * from here.
     */
    fun create(
        params: VerificationCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): VerificationCreateResponse

    /** Retrieve the verification of an account. */
    fun retrieve(accountId: String): VerificationRetrieveResponse =
        retrieve(accountId, VerificationRetrieveParams.none())

    /**
     * Sets accountId from the string on a builder made from params (none() by default), then
     * forwards to the abstract retrieve.
     */
    fun retrieve(
        accountId: String,
        params: VerificationRetrieveParams = VerificationRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): VerificationRetrieveResponse =
        retrieve(params.toBuilder().accountId(accountId).build(), requestOptions)

    /**
     * Picked when accountId and params are passed explicitly; adds RequestOptions.none() and
     * forwards to the form above.
     */
    fun retrieve(
        accountId: String,
        params: VerificationRetrieveParams = VerificationRetrieveParams.none(),
    ): VerificationRetrieveResponse =
        retrieve(accountId, params, RequestOptions.none())

    /**
     * Abstract retrieve that every other retrieve overload reaches.
     */
    fun retrieve(
        params: VerificationRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): VerificationRetrieveResponse

    /**
     * Params must already hold accountId.
     */
    fun retrieve(params: VerificationRetrieveParams): VerificationRetrieveResponse =
        retrieve(params, RequestOptions.none())

    /**
     * Retrieves with empty params but caller-supplied options.
     */
    fun retrieve(accountId: String, requestOptions: RequestOptions): VerificationRetrieveResponse =
        retrieve(accountId, VerificationRetrieveParams.none(), requestOptions)

    /** Update the verification of an account. */
    fun update(accountId: String, params: VerificationUpdateParams): VerificationUpdateResponse =
        update(accountId, params, RequestOptions.none())

    /**
     * Overlays accountId from the string on params before the abstract update, as create does.
     */
    fun update(
        accountId: String,
        params: VerificationUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): VerificationUpdateResponse =
        update(params.toBuilder().accountId(accountId).build(), requestOptions)

    /**
     * Params must already hold accountId.
     */
    fun update(params: VerificationUpdateParams): VerificationUpdateResponse =
        update(params, RequestOptions.none())

    /**
     * Abstract update that every other update overload reaches.
     */
    fun update(
        params: VerificationUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): VerificationUpdateResponse

    /** A view of [VerificationService] that returns raw HTTP responses. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** Same as [VerificationService.create], but returns the raw HTTP response. */
        @MustBeClosed
        fun create(
            accountId: String,
            params: VerificationCreateParams,
        ): HttpResponseFor<VerificationCreateResponse> =
            create(accountId, params, RequestOptions.none())

        /**
         * Raw create with the same accountId merge as the parsed form. The returned response must
         * be closed by the caller, which MustBeClosed asks Error Prone to check.
         */
        @MustBeClosed
        fun create(
            accountId: String,
            params: VerificationCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<VerificationCreateResponse> =
            create(params.toBuilder().accountId(accountId).build(), requestOptions)

        /**
         * Params must already carry accountId.
         */
        @MustBeClosed
        fun create(params: VerificationCreateParams): HttpResponseFor<VerificationCreateResponse> =
            create(params, RequestOptions.none())

        /**
         * Abstract raw create that the other raw create overloads reach.
         */
        @MustBeClosed
        fun create(
            params: VerificationCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<VerificationCreateResponse>

        /** Same as [VerificationService.retrieve], but returns the raw HTTP response. */
        @MustBeClosed
        fun retrieve(accountId: String): HttpResponseFor<VerificationRetrieveResponse> =
            retrieve(accountId, VerificationRetrieveParams.none())

        /**
         * Sets accountId on params (none() by default) before the abstract raw retrieve.
         */
        @MustBeClosed
        fun retrieve(
            accountId: String,
            params: VerificationRetrieveParams = VerificationRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<VerificationRetrieveResponse> =
            retrieve(params.toBuilder().accountId(accountId).build(), requestOptions)

        /**
         * Explicit accountId-and-params call; adds default request options.
         */
        @MustBeClosed
        fun retrieve(
            accountId: String,
            params: VerificationRetrieveParams = VerificationRetrieveParams.none(),
        ): HttpResponseFor<VerificationRetrieveResponse> =
            retrieve(accountId, params, RequestOptions.none())

        /**
         * Abstract raw retrieve that the other raw retrieve overloads reach.
         */
        @MustBeClosed
        fun retrieve(
            params: VerificationRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<VerificationRetrieveResponse>

        /**
         * Params must already carry accountId.
         */
        @MustBeClosed
        fun retrieve(
            params: VerificationRetrieveParams
        ): HttpResponseFor<VerificationRetrieveResponse> =
            retrieve(params, RequestOptions.none())

        /**
         * Empty params with caller-supplied options.
         */
        @MustBeClosed
        fun retrieve(
            accountId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<VerificationRetrieveResponse> =
            retrieve(accountId, VerificationRetrieveParams.none(), requestOptions)

        /** Same as [VerificationService.update], but returns the raw HTTP response. */
        @MustBeClosed
        fun update(
            accountId: String,
            params: VerificationUpdateParams,
        ): HttpResponseFor<VerificationUpdateResponse> =
            update(accountId, params, RequestOptions.none())

        /**
         * Overlays accountId from the string on params before the abstract raw update.
         */
        @MustBeClosed
        fun update(
            accountId: String,
            params: VerificationUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<VerificationUpdateResponse> =
            update(params.toBuilder().accountId(accountId).build(), requestOptions)

        /**
         * Params must already carry accountId.
         */
        @MustBeClosed
        fun update(params: VerificationUpdateParams): HttpResponseFor<VerificationUpdateResponse> =
            update(params, RequestOptions.none())

        /**
         * Abstract raw update that the other raw update overloads reach.
         */
        @MustBeClosed
        fun update(
            params: VerificationUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<VerificationUpdateResponse>
    }
}

package com.lorlevik.api.services.blocking.elements.entities

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.entities.me.MeInitMnoVerificationParams
import com.lorlevik.api.models.elements.entities.me.MeInitMnoVerificationResponse
import com.lorlevik.api.models.elements.entities.me.MeRetrieveParams
import com.lorlevik.api.models.elements.entities.me.MeRetrieveResponse
import java.util.function.Consumer

interface MeService {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each
     * method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the provided options applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): MeService

    /** Returns the connected entity. */
    fun retrieve(): MeRetrieveResponse = retrieve(MeRetrieveParams.none())

    /** @see retrieve */
    fun retrieve(
        params: MeRetrieveParams = MeRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): MeRetrieveResponse

    /** @see retrieve */
    fun retrieve(params: MeRetrieveParams = MeRetrieveParams.none()): MeRetrieveResponse =
        retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(requestOptions: RequestOptions): MeRetrieveResponse =
        retrieve(MeRetrieveParams.none(), requestOptions)

    /** Initiates verification for an entity. */
    fun initMnoVerification(): MeInitMnoVerificationResponse =
        initMnoVerification(MeInitMnoVerificationParams.none())

    /** @see initMnoVerification */
    fun initMnoVerification(
        params: MeInitMnoVerificationParams = MeInitMnoVerificationParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): MeInitMnoVerificationResponse

    /** @see initMnoVerification */
    fun initMnoVerification(
        params: MeInitMnoVerificationParams = MeInitMnoVerificationParams.none()
    ): MeInitMnoVerificationResponse = initMnoVerification(params, RequestOptions.none())

    /** @see initMnoVerification */
    fun initMnoVerification(requestOptions: RequestOptions): MeInitMnoVerificationResponse =
        initMnoVerification(MeInitMnoVerificationParams.none(), requestOptions)

    /**
     * A view of [MeService] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the provided options applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [MeService.retrieve].
         */
        @MustBeClosed
        fun retrieve(): HttpResponseFor<MeRetrieveResponse> = retrieve(MeRetrieveParams.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            params: MeRetrieveParams = MeRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<MeRetrieveResponse>

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            params: MeRetrieveParams = MeRetrieveParams.none()
        ): HttpResponseFor<MeRetrieveResponse> = retrieve(params, RequestOptions.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(requestOptions: RequestOptions): HttpResponseFor<MeRetrieveResponse> =
            retrieve(MeRetrieveParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [MeService.initMnoVerification].
         */
        @MustBeClosed
        fun initMnoVerification(): HttpResponseFor<MeInitMnoVerificationResponse> =
            initMnoVerification(MeInitMnoVerificationParams.none())

        /** @see initMnoVerification */
        @MustBeClosed
        fun initMnoVerification(
            params: MeInitMnoVerificationParams = MeInitMnoVerificationParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<MeInitMnoVerificationResponse>

        /** @see initMnoVerification */
        @MustBeClosed
        fun initMnoVerification(
            params: MeInitMnoVerificationParams = MeInitMnoVerificationParams.none()
        ): HttpResponseFor<MeInitMnoVerificationResponse> =
            initMnoVerification(params, RequestOptions.none())

        /** @see initMnoVerification */
        @MustBeClosed
        fun initMnoVerification(
            requestOptions: RequestOptions
        ): HttpResponseFor<MeInitMnoVerificationResponse> =
            initMnoVerification(MeInitMnoVerificationParams.none(), requestOptions)
    }
}

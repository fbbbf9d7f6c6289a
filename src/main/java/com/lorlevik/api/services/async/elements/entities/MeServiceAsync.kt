package com.lorlevik.api.services.async.elements.entities

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.entities.me.MeInitMnoVerificationParams
import com.lorlevik.api.models.elements.entities.me.MeInitMnoVerificationResponse
import com.lorlevik.api.models.elements.entities.me.MeRetrieveParams
import com.lorlevik.api.models.elements.entities.me.MeRetrieveResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Every no-argument and one-argument overload, here and in WithRawResponse, delegates to the
 * two-argument form, filling the missing side with MeRetrieveParams.none(),
 * MeInitMnoVerificationParams.none() or RequestOptions.none(). An implementation therefore only
 * has to supply that two-argument form of each call, plus withRawResponse and withOptions, and a
 * change of default belongs in these delegating bodies. Both two-argument forms also declare
 * defaults, yet a bare call such as retrieve() still binds to the explicit zero-argument overload,
 * because Kotlin prefers a candidate that needs no default values. WithRawResponse repeats the
 * same calls with the same defaults, but each future yields the response wrapped in
 * HttpResponseFor instead of the parsed body alone. withOptions on either interface returns a view
 * of the same type, so option changes can be chained before any call is made.
 */
interface MeServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): MeServiceAsync

    /** Returns the currently logged-in Entity. */
    fun retrieve(): CompletableFuture<MeRetrieveResponse> = retrieve(MeRetrieveParams.none())

    /** @see retrieve */
    fun retrieve(
        params: MeRetrieveParams = MeRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<MeRetrieveResponse>

    /** @see retrieve */
    fun retrieve(
        params: MeRetrieveParams = MeRetrieveParams.none()
    ): CompletableFuture<MeRetrieveResponse> = retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(requestOptions: RequestOptions): CompletableFuture<MeRetrieveResponse> =
        retrieve(MeRetrieveParams.none(), requestOptions)

    /** Initialize MNO Verification for the currently logged-in Entity. */
    fun initMnoVerification(): CompletableFuture<MeInitMnoVerificationResponse> =
        initMnoVerification(MeInitMnoVerificationParams.none())

    /** @see initMnoVerification */
    fun initMnoVerification(
        params: MeInitMnoVerificationParams = MeInitMnoVerificationParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<MeInitMnoVerificationResponse>

    /** @see initMnoVerification */
    fun initMnoVerification(
        params: MeInitMnoVerificationParams = MeInitMnoVerificationParams.none()
    ): CompletableFuture<MeInitMnoVerificationResponse> =
        initMnoVerification(params, RequestOptions.none())

    /** @see initMnoVerification */
    fun initMnoVerification(
        requestOptions: RequestOptions
    ): CompletableFuture<MeInitMnoVerificationResponse> =
        initMnoVerification(MeInitMnoVerificationParams.none(), requestOptions)

    /**
     * A view of [MeServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [MeServiceAsync.retrieve].
         */
        fun retrieve(): CompletableFuture<HttpResponseFor<MeRetrieveResponse>> =
            retrieve(MeRetrieveParams.none())

        /** @see retrieve */
        fun retrieve(
            params: MeRetrieveParams = MeRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<MeRetrieveResponse>>

        /** @see retrieve */
        fun retrieve(
            params: MeRetrieveParams = MeRetrieveParams.none()
        ): CompletableFuture<HttpResponseFor<MeRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<MeRetrieveResponse>> =
            retrieve(MeRetrieveParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [MeServiceAsync.initMnoVerification].
         */
        fun initMnoVerification():
            CompletableFuture<HttpResponseFor<MeInitMnoVerificationResponse>> =
            initMnoVerification(MeInitMnoVerificationParams.none())

        /** @see initMnoVerification */
        fun initMnoVerification(
            params: MeInitMnoVerificationParams = MeInitMnoVerificationParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<MeInitMnoVerificationResponse>>

        /** @see initMnoVerification */
        fun initMnoVerification(
            params: MeInitMnoVerificationParams = MeInitMnoVerificationParams.none()
        ): CompletableFuture<HttpResponseFor<MeInitMnoVerificationResponse>> =
            initMnoVerification(params, RequestOptions.none())

        /** @see initMnoVerification */
        fun initMnoVerification(
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<MeInitMnoVerificationResponse>> =
            initMnoVerification(MeInitMnoVerificationParams.none(), requestOptions)
    }
}

package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.verification.VerificationCreateParams
import com.lorlevik.api.models.accounts.verification.VerificationCreateResponse
import com.lorlevik.api.models.accounts.verification.VerificationRetrieveParams
import com.lorlevik.api.models.accounts.verification.VerificationRetrieveResponse
import com.lorlevik.api.models.accounts.verification.VerificationUpdateParams
import com.lorlevik.api.models.accounts.verification.VerificationUpdateResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/** The verification of an account. */
interface VerificationServiceAsync {

    /** A view of this service that returns raw HTTP responses. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): VerificationServiceAsync

    /** Start the verification of an account. */
    fun create(
        accountId: String,
        params: VerificationCreateParams,
    ): CompletableFuture<VerificationCreateResponse> =
        create(accountId, params, RequestOptions.none())

    fun create(
        accountId: String,
        params: VerificationCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<VerificationCreateResponse> =
        create(params.toBuilder().accountId(accountId).build(), requestOptions)

    fun create(params: VerificationCreateParams): CompletableFuture<VerificationCreateResponse> =
        create(params, RequestOptions.none())

    fun create(
        params: VerificationCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<VerificationCreateResponse>

    /** Retrieve the verification of an account. */
    fun retrieve(accountId: String): CompletableFuture<VerificationRetrieveResponse> =
        retrieve(accountId, VerificationRetrieveParams.none())

    fun retrieve(
        accountId: String,
        params: VerificationRetrieveParams = VerificationRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<VerificationRetrieveResponse> =
        retrieve(params.toBuilder().accountId(accountId).build(), requestOptions)

    fun retrieve(
        accountId: String,
        params: VerificationRetrieveParams = VerificationRetrieveParams.none(),
    ): CompletableFuture<VerificationRetrieveResponse> =
        retrieve(accountId, params, RequestOptions.none())

    fun retrieve(
        params: VerificationRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<VerificationRetrieveResponse>

    fun retrieve(
        params: VerificationRetrieveParams
    ): CompletableFuture<VerificationRetrieveResponse> =
        retrieve(params, RequestOptions.none())

    fun retrieve(
        accountId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<VerificationRetrieveResponse> =
        retrieve(accountId, VerificationRetrieveParams.none(), requestOptions)

    /** Update the verification of an account. */
    fun update(
        accountId: String,
        params: VerificationUpdateParams,
    ): CompletableFuture<VerificationUpdateResponse> =
        update(accountId, params, RequestOptions.none())

    fun update(
        accountId: String,
        params: VerificationUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<VerificationUpdateResponse> =
        update(params.toBuilder().accountId(accountId).build(), requestOptions)

    fun update(params: VerificationUpdateParams): CompletableFuture<VerificationUpdateResponse> =
        update(params, RequestOptions.none())

    fun update(
        params: VerificationUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<VerificationUpdateResponse>

    /** A view of [VerificationServiceAsync] that returns raw HTTP responses. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** Same as [VerificationServiceAsync.create], but returns the raw HTTP response. */
        fun create(
            accountId: String,
            params: VerificationCreateParams,
        ): CompletableFuture<HttpResponseFor<VerificationCreateResponse>> =
            create(accountId, params, RequestOptions.none())

        fun create(
            accountId: String,
            params: VerificationCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<VerificationCreateResponse>> =
            create(params.toBuilder().accountId(accountId).build(), requestOptions)

        fun create(
            params: VerificationCreateParams
        ): CompletableFuture<HttpResponseFor<VerificationCreateResponse>> =
            create(params, RequestOptions.none())

        fun create(
            params: VerificationCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<VerificationCreateResponse>>

        /** Same as [VerificationServiceAsync.retrieve], but returns the raw HTTP response. */
        fun retrieve(
            accountId: String
        ): CompletableFuture<HttpResponseFor<VerificationRetrieveResponse>> =
            retrieve(accountId, VerificationRetrieveParams.none())

        fun retrieve(
            accountId: String,
            params: VerificationRetrieveParams = VerificationRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<VerificationRetrieveResponse>> =
            retrieve(params.toBuilder().accountId(accountId).build(), requestOptions)

        fun retrieve(
            accountId: String,
            params: VerificationRetrieveParams = VerificationRetrieveParams.none(),
        ): CompletableFuture<HttpResponseFor<VerificationRetrieveResponse>> =
            retrieve(accountId, params, RequestOptions.none())

        fun retrieve(
            params: VerificationRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<VerificationRetrieveResponse>>

        fun retrieve(
            params: VerificationRetrieveParams
        ): CompletableFuture<HttpResponseFor<VerificationRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        fun retrieve(
            accountId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<VerificationRetrieveResponse>> =
            retrieve(accountId, VerificationRetrieveParams.none(), requestOptions)

        /** Same as [VerificationServiceAsync.update], but returns the raw HTTP response. */
        fun update(
            accountId: String,
            params: VerificationUpdateParams,
        ): CompletableFuture<HttpResponseFor<VerificationUpdateResponse>> =
            update(accountId, params, RequestOptions.none())

        fun update(
            accountId: String,
            params: VerificationUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<VerificationUpdateResponse>> =
            update(params.toBuilder().accountId(accountId).build(), requestOptions)

        fun update(
            params: VerificationUpdateParams
        ): CompletableFuture<HttpResponseFor<VerificationUpdateResponse>> =
            update(params, RequestOptions.none())

        fun update(
            params: VerificationUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<VerificationUpdateResponse>>
    }
}

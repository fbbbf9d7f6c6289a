package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.verificationsessions.VerificationSessionCreateParams
import com.lorlevik.api.models.accounts.verificationsessions.VerificationSessionCreateResponse
import com.lorlevik.api.models.accounts.verificationsessions.VerificationSessionListParams
import com.lorlevik.api.models.accounts.verificationsessions.VerificationSessionListResponse
import com.lorlevik.api.models.accounts.verificationsessions.VerificationSessionRetrieveParams
import com.lorlevik.api.models.accounts.verificationsessions.VerificationSessionRetrieveResponse
import com.lorlevik.api.models.accounts.verificationsessions.VerificationSessionUpdateParams
import com.lorlevik.api.models.accounts.verificationsessions.VerificationSessionUpdateResponse
import com.lorlevik.api.services.async.accounts.verificationsessions.AmountServiceAsync
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

interface VerificationSessionServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): VerificationSessionServiceAsync

    /**
     * Returns the nested AmountServiceAsync for sessions of this service. Its raw-response form is
     * reached through WithRawResponse.amounts() rather than through this method. A caller who
     * needs headers or status from amount calls should therefore start from withRawResponse().
     */
    fun amounts(): AmountServiceAsync

    /** @see [create] */
    fun create(
        accountId: String,
        params: VerificationSessionCreateParams,
    ): CompletableFuture<VerificationSessionCreateResponse> =
        create(accountId, params, RequestOptions.none())

    /** Creates a verification session for the given account. */
    fun create(
        accountId: String,
        params: VerificationSessionCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<VerificationSessionCreateResponse> =
        create(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see [create] */
    fun create(
        params: VerificationSessionCreateParams
    ): CompletableFuture<VerificationSessionCreateResponse> =
        create(params, RequestOptions.none())

    /** Creates a verification session. */
    fun create(
        params: VerificationSessionCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<VerificationSessionCreateResponse>

    /** @see [retrieve] */
    fun retrieve(
        avfId: String,
        params: VerificationSessionRetrieveParams,
    ): CompletableFuture<VerificationSessionRetrieveResponse> =
        retrieve(avfId, params, RequestOptions.none())

    /** Retrieves a verification session by its ID. */
    fun retrieve(
        avfId: String,
        params: VerificationSessionRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<VerificationSessionRetrieveResponse> =
        retrieve(params.toBuilder().avfId(avfId).build(), requestOptions)

    /** @see [retrieve] */
    fun retrieve(
        params: VerificationSessionRetrieveParams
    ): CompletableFuture<VerificationSessionRetrieveResponse> =
        retrieve(params, RequestOptions.none())

    /** Retrieves a verification session. */
    fun retrieve(
        params: VerificationSessionRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<VerificationSessionRetrieveResponse>

    /** @see [update] */
    fun update(
        avfId: String,
        params: VerificationSessionUpdateParams,
    ): CompletableFuture<VerificationSessionUpdateResponse> =
        update(avfId, params, RequestOptions.none())

    /** Updates a verification session by its ID. */
    fun update(
        avfId: String,
        params: VerificationSessionUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<VerificationSessionUpdateResponse> =
        update(params.toBuilder().avfId(avfId).build(), requestOptions)

    /** @see [update] */
    fun update(
        params: VerificationSessionUpdateParams
    ): CompletableFuture<VerificationSessionUpdateResponse> =
        update(params, RequestOptions.none())

    /** Updates a verification session. */
    fun update(
        params: VerificationSessionUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<VerificationSessionUpdateResponse>

    /** @see [list] */
    fun list(accountId: String): CompletableFuture<VerificationSessionListResponse> =
        list(accountId, VerificationSessionListParams.none())

    /** Returns a list of verification sessions for a given account. */
    fun list(
        accountId: String,
        params: VerificationSessionListParams = VerificationSessionListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<VerificationSessionListResponse> =
        list(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see [list] */
    fun list(
        accountId: String,
        params: VerificationSessionListParams = VerificationSessionListParams.none(),
    ): CompletableFuture<VerificationSessionListResponse> =
        list(accountId, params, RequestOptions.none())

    /** Returns a list of verification sessions for a given account. */
    fun list(
        params: VerificationSessionListParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<VerificationSessionListResponse>

    /** @see [list] */
    fun list(
        params: VerificationSessionListParams
    ): CompletableFuture<VerificationSessionListResponse> =
        list(params, RequestOptions.none())

    /** Returns a list of verification sessions for a given account. */
    fun list(
        accountId: String,
        requestOptions: RequestOptions
    ): CompletableFuture<VerificationSessionListResponse> =
        list(accountId, VerificationSessionListParams.none(), requestOptions)

    /**
     * A view of [VerificationSessionServiceAsync] that provides access to raw HTTP responses for
     * each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        // Keeps raw access for the nested service, so calls through this view return
        // HttpResponseFor results all the way down. Calling withRawResponse().amounts() gives the
        // raw amount view. Calling amounts() on the plain service gives parsed models only. When
        // the overloads above change, keep them in step with VerificationSessionServiceAsync,
        // because each raw method here is documented as the same call as its counterpart there.
        fun amounts(): AmountServiceAsync.WithRawResponse

        /** @see [create] */
        fun create(
            accountId: String,
            params: VerificationSessionCreateParams,
        ): CompletableFuture<HttpResponseFor<VerificationSessionCreateResponse>> =
            create(accountId, params, RequestOptions.none())

        /**
         * Same as [VerificationSessionServiceAsync.create], but returns the raw HTTP response.
         */
        fun create(
            accountId: String,
            params: VerificationSessionCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<VerificationSessionCreateResponse>> =
            create(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see [create] */
        fun create(
            params: VerificationSessionCreateParams
        ): CompletableFuture<HttpResponseFor<VerificationSessionCreateResponse>> =
            create(params, RequestOptions.none())

        /**
         * Same as [VerificationSessionServiceAsync.create], but returns the raw HTTP response.
         */
        fun create(
            params: VerificationSessionCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<VerificationSessionCreateResponse>>

        /** @see [retrieve] */
        fun retrieve(
            avfId: String,
            params: VerificationSessionRetrieveParams,
        ): CompletableFuture<HttpResponseFor<VerificationSessionRetrieveResponse>> =
            retrieve(avfId, params, RequestOptions.none())

        /**
         * Same as [VerificationSessionServiceAsync.retrieve], but returns the raw HTTP response.
         */
        fun retrieve(
            avfId: String,
            params: VerificationSessionRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<VerificationSessionRetrieveResponse>> =
            retrieve(params.toBuilder().avfId(avfId).build(), requestOptions)

        /** @see [retrieve] */
        fun retrieve(
            params: VerificationSessionRetrieveParams
        ): CompletableFuture<HttpResponseFor<VerificationSessionRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /**
         * Same as [VerificationSessionServiceAsync.retrieve], but returns the raw HTTP response.
         */
        fun retrieve(
            params: VerificationSessionRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<VerificationSessionRetrieveResponse>>

        /** @see [update] */
        fun update(
            avfId: String,
            params: VerificationSessionUpdateParams,
        ): CompletableFuture<HttpResponseFor<VerificationSessionUpdateResponse>> =
            update(avfId, params, RequestOptions.none())

        /**
         * Same as [VerificationSessionServiceAsync.update], but returns the raw HTTP response.
         */
        fun update(
            avfId: String,
            params: VerificationSessionUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<VerificationSessionUpdateResponse>> =
            update(params.toBuilder().avfId(avfId).build(), requestOptions)

        /** @see [update] */
        fun update(
            params: VerificationSessionUpdateParams
        ): CompletableFuture<HttpResponseFor<VerificationSessionUpdateResponse>> =
            update(params, RequestOptions.none())

        /**
         * Same as [VerificationSessionServiceAsync.update], but returns the raw HTTP response.
         */
        fun update(
            params: VerificationSessionUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<VerificationSessionUpdateResponse>>

        /** @see [list] */
        fun list(
            accountId: String
        ): CompletableFuture<HttpResponseFor<VerificationSessionListResponse>> =
            list(accountId, VerificationSessionListParams.none())

        /**
         * Same as [VerificationSessionServiceAsync.list], but returns the raw HTTP response.
         */
        fun list(
            accountId: String,
            params: VerificationSessionListParams = VerificationSessionListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<VerificationSessionListResponse>> =
            list(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see [list] */
        fun list(
            accountId: String,
            params: VerificationSessionListParams = VerificationSessionListParams.none(),
        ): CompletableFuture<HttpResponseFor<VerificationSessionListResponse>> =
            list(accountId, params, RequestOptions.none())

        /**
         * Same as [VerificationSessionServiceAsync.list], but returns the raw HTTP response.
         */
        fun list(
            params: VerificationSessionListParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<VerificationSessionListResponse>>

        /** @see [list] */
        fun list(
            params: VerificationSessionListParams
        ): CompletableFuture<HttpResponseFor<VerificationSessionListResponse>> =
            list(params, RequestOptions.none())

        /**
         * Same as [VerificationSessionServiceAsync.list], but returns the raw HTTP response.
         */
        fun list(
            accountId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<VerificationSessionListResponse>> =
            list(accountId, VerificationSessionListParams.none(), requestOptions)
    }
}

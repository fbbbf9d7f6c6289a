/*
 * Declares the blocking client surface for creating, retrieving and listing sensitive data tied to
 * accounts, with a second view that returns raw HTTP responses. Each operation has one abstract
 * method taking a params object and RequestOptions, and every other overload funnels into it.
 * Overloads that take an id copy the params through toBuilder, set that id on the copy and build
 * it before delegating. A missing RequestOptions becomes RequestOptions.none(), and for list a
 * missing params becomes SensitiveListParams.none(). The WithRawResponse view repeats the same
 * overload shape, but returns HttpResponseFor values marked @MustBeClosed, so callers must close
 * each response.
 */
package com.lorlevik.api.services.blocking.accounts

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.sensitive.SensitiveCreateParams
import com.lorlevik.api.models.accounts.sensitive.SensitiveCreateResponse
import com.lorlevik.api.models.accounts.sensitive.SensitiveListParams
import com.lorlevik.api.models.accounts.sensitive.SensitiveListResponse
import com.lorlevik.api.models.accounts.sensitive.SensitiveRetrieveParams
import com.lorlevik.api.models.accounts.sensitive.SensitiveRetrieveResponse
import java.util.function.Consumer

/**
 * An implementation only has to supply withRawResponse, withOptions and the three abstract
 * (params, requestOptions) methods, because every other member has a default body. An id passed
 * beside params is set on the copied builder after the existing values, so the caller's params
 * object is not changed by the call. When a call has two arguments, Kotlin picks the overload that
 * needs no default values, so the explicit forwarding variants run. For example, list("a1") calls
 * list("a1", SensitiveListParams.none()), then list("a1", none, RequestOptions.none()), and
 * finally the abstract list with accountId set to "a1".
 */
interface SensitiveService {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): SensitiveService

    /**
     * Associate sensitive data with an existing account.
     */
    fun create(
        accountId: String,
        params: SensitiveCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SensitiveCreateResponse =
        create(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see create */
    fun create(
        accountId: String,
        params: SensitiveCreateParams,
    ): SensitiveCreateResponse = create(accountId, params, RequestOptions.none())

    /** @see create */
    fun create(params: SensitiveCreateParams): SensitiveCreateResponse =
        create(params, RequestOptions.none())

    /** @see create */
    fun create(
        params: SensitiveCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SensitiveCreateResponse

    /**
     * Retrieves sensitive data by its id.
     */
    fun retrieve(
        astvId: String,
        params: SensitiveRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SensitiveRetrieveResponse =
        retrieve(params.toBuilder().astvId(astvId).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(
        astvId: String,
        params: SensitiveRetrieveParams,
    ): SensitiveRetrieveResponse = retrieve(astvId, params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(params: SensitiveRetrieveParams): SensitiveRetrieveResponse =
        retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        params: SensitiveRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SensitiveRetrieveResponse

    /**
     * Lists sensitive data for an account.
     */
    fun list(
        accountId: String,
        params: SensitiveListParams = SensitiveListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SensitiveListResponse =
        list(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see list */
    fun list(
        accountId: String,
        params: SensitiveListParams = SensitiveListParams.none(),
    ): SensitiveListResponse = list(accountId, params, RequestOptions.none())

    /** @see list */
    fun list(accountId: String): SensitiveListResponse =
        list(accountId, SensitiveListParams.none())

    /** @see list */
    fun list(
        params: SensitiveListParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SensitiveListResponse

    /** @see list */
    fun list(params: SensitiveListParams): SensitiveListResponse =
        list(params, RequestOptions.none())

    /** @see list */
    fun list(accountId: String, requestOptions: RequestOptions): SensitiveListResponse =
        list(accountId, SensitiveListParams.none(), requestOptions)

    /**
     * A view of [SensitiveService] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Same as [SensitiveService.create], but returns the raw HTTP response.
         */
        @MustBeClosed
        fun create(
            accountId: String,
            params: SensitiveCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SensitiveCreateResponse> =
            create(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see create */
        @MustBeClosed
        fun create(
            accountId: String,
            params: SensitiveCreateParams,
        ): HttpResponseFor<SensitiveCreateResponse> =
            create(accountId, params, RequestOptions.none())

        /** @see create */
        @MustBeClosed
        fun create(params: SensitiveCreateParams): HttpResponseFor<SensitiveCreateResponse> =
            create(params, RequestOptions.none())

        /** @see create */
        @MustBeClosed
        fun create(
            params: SensitiveCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SensitiveCreateResponse>

        /**
         * Same as [SensitiveService.retrieve], but returns the raw HTTP response.
         */
        @MustBeClosed
        fun retrieve(
            astvId: String,
            params: SensitiveRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SensitiveRetrieveResponse> =
            retrieve(params.toBuilder().astvId(astvId).build(), requestOptions)

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            astvId: String,
            params: SensitiveRetrieveParams,
        ): HttpResponseFor<SensitiveRetrieveResponse> =
            retrieve(astvId, params, RequestOptions.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(params: SensitiveRetrieveParams): HttpResponseFor<SensitiveRetrieveResponse> =
            retrieve(params, RequestOptions.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            params: SensitiveRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SensitiveRetrieveResponse>

        /**
         * Same as [SensitiveService.list], but returns the raw HTTP response.
         */
        @MustBeClosed
        fun list(
            accountId: String,
            params: SensitiveListParams = SensitiveListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SensitiveListResponse> =
            list(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see list */
        @MustBeClosed
        fun list(
            accountId: String,
            params: SensitiveListParams = SensitiveListParams.none(),
        ): HttpResponseFor<SensitiveListResponse> = list(accountId, params, RequestOptions.none())

        /** @see list */
        @MustBeClosed
        fun list(accountId: String): HttpResponseFor<SensitiveListResponse> =
            list(accountId, SensitiveListParams.none())

        /** @see list */
        @MustBeClosed
        fun list(
            params: SensitiveListParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SensitiveListResponse>

        /** @see list */
        @MustBeClosed
        fun list(params: SensitiveListParams): HttpResponseFor<SensitiveListResponse> =
            list(params, RequestOptions.none())

        /** @see list */
        @MustBeClosed
        fun list(
            accountId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<SensitiveListResponse> =
            list(accountId, SensitiveListParams.none(), requestOptions)
    }
}

/*
 * Declares the asynchronous client contract for storing, fetching and listing sensitive account
 * details, with each call returning a CompletableFuture. Every convenience overload ends in one of
 * three abstract methods: create, retrieve or list, each taking a params object plus
 * RequestOptions, which implementations must supply. Overloads that take a bare id put it onto the
 * params through toBuilder and build. Overloads without options pass RequestOptions.none(). The
 * nested WithRawResponse view repeats the same overload chains but yields HttpResponseFor
 * wrappers, and both views offer withOptions to get a variant with changed client options.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.sensitive.SensitiveCreateParams
import com.lorlevik.api.models.accounts.sensitive.SensitiveCreateResponse
import com.lorlevik.api.models.accounts.sensitive.SensitiveListParams
import com.lorlevik.api.models.accounts.sensitive.SensitiveListResponse
import com.lorlevik.api.models.accounts.sensitive.SensitiveRetrieveParams
import com.lorlevik.api.models.accounts.sensitive.SensitiveRetrieveResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Kotlin overload resolution prefers a candidate that needs no default arguments, so an explicit
 * shorter overload wins over a longer one with defaults. For example, list("a1") calls list("a1",
 * SensitiveListParams.none()), which resolves to the two-argument overload. That calls the
 * three-argument one with RequestOptions.none(), which sets accountId "a1" on a builder made from
 * the empty params and finally calls the abstract list(params, requestOptions). An id given as its
 * own argument is applied to the builder after the params are loaded into it. For retrieve, that
 * id goes into astvId rather than accountId.
 */
interface SensitiveServiceAsync {

    /**
     * Returns the raw-response view of this service. Its methods take the same arguments and
     * funnel into the same kind of abstract params-plus-options methods, but their futures
     * complete with HttpResponseFor around the parsed response type rather than the bare body. A
     * caller who needs the HTTP-level result of a create, retrieve or list call goes through this
     * view instead of the methods below.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * The modifier is handed a ClientOptions.Builder to adjust, and the result comes back as
     * another SensitiveServiceAsync. Calls meant to run with the adjusted options must be made on
     * that returned instance, by chaining create, retrieve or list onto it. The default overloads
     * there still fill in RequestOptions.none() and SensitiveListParams.none() in the same way, so
     * per-request options and client options are supplied separately.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): SensitiveServiceAsync

    /** Store sensitive account details. */
    fun create(
        accountId: String,
        params: SensitiveCreateParams
    ): CompletableFuture<SensitiveCreateResponse> =
        create(accountId, params, RequestOptions.none())

    /** @see [create] */
    fun create(
        accountId: String,
        params: SensitiveCreateParams,
        requestOptions: RequestOptions = RequestOptions.none()
    ): CompletableFuture<SensitiveCreateResponse> =
        create(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see [create] */
    fun create(params: SensitiveCreateParams): CompletableFuture<SensitiveCreateResponse> =
        create(params, RequestOptions.none())

    /** @see [create] */
    fun create(
        params: SensitiveCreateParams,
        requestOptions: RequestOptions = RequestOptions.none()
    ): CompletableFuture<SensitiveCreateResponse>

    /** Get a sensitive account entity. */
    fun retrieve(
        astvId: String,
        params: SensitiveRetrieveParams
    ): CompletableFuture<SensitiveRetrieveResponse> =
        retrieve(astvId, params, RequestOptions.none())

    /** @see [retrieve] */
    fun retrieve(
        astvId: String,
        params: SensitiveRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none()
    ): CompletableFuture<SensitiveRetrieveResponse> =
        retrieve(params.toBuilder().astvId(astvId).build(), requestOptions)

    /** @see [retrieve] */
    fun retrieve(params: SensitiveRetrieveParams): CompletableFuture<SensitiveRetrieveResponse> =
        retrieve(params, RequestOptions.none())

    /** @see [retrieve] */
    fun retrieve(
        params: SensitiveRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none()
    ): CompletableFuture<SensitiveRetrieveResponse>

    /** Get a list of sensitive account details for an account. */
    fun list(accountId: String): CompletableFuture<SensitiveListResponse> =
        list(accountId, SensitiveListParams.none())

    /** @see [list] */
    fun list(
        accountId: String,
        params: SensitiveListParams = SensitiveListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none()
    ): CompletableFuture<SensitiveListResponse> =
        list(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see [list] */
    fun list(
        accountId: String,
        params: SensitiveListParams = SensitiveListParams.none()
    ): CompletableFuture<SensitiveListResponse> =
        list(accountId, params, RequestOptions.none())

    /** @see [list] */
    fun list(
        params: SensitiveListParams,
        requestOptions: RequestOptions = RequestOptions.none()
    ): CompletableFuture<SensitiveListResponse>

    /** @see [list] */
    fun list(params: SensitiveListParams): CompletableFuture<SensitiveListResponse> =
        list(params, RequestOptions.none())

    /** @see [list] */
    fun list(accountId: String, requestOptions: RequestOptions): CompletableFuture<SensitiveListResponse> =
        list(accountId, SensitiveListParams.none(), requestOptions)

    /**
     * A view of [SensitiveServiceAsync] that provides access to raw HTTP responses for each
     * method.
     */
    interface WithRawResponse {

        // Mirrors the outer withOptions for the raw view. The return type stays WithRawResponse,
        // so calls chained after it still complete with HttpResponseFor values rather than parsed
        // bodies, and the overload chains below resolve exactly as in the outer interface.
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): SensitiveServiceAsync.WithRawResponse

        /** Same as [SensitiveServiceAsync.create], but returns the raw HTTP response. */
        fun create(
            accountId: String,
            params: SensitiveCreateParams
        ): CompletableFuture<HttpResponseFor<SensitiveCreateResponse>> =
            create(accountId, params, RequestOptions.none())

        /** @see [create] */
        fun create(
            accountId: String,
            params: SensitiveCreateParams,
            requestOptions: RequestOptions = RequestOptions.none()
        ): CompletableFuture<HttpResponseFor<SensitiveCreateResponse>> =
            create(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see [create] */
        fun create(
            params: SensitiveCreateParams
        ): CompletableFuture<HttpResponseFor<SensitiveCreateResponse>> =
            create(params, RequestOptions.none())

        /** @see [create] */
        fun create(
            params: SensitiveCreateParams,
            requestOptions: RequestOptions = RequestOptions.none()
        ): CompletableFuture<HttpResponseFor<SensitiveCreateResponse>>

        /** Same as [SensitiveServiceAsync.retrieve], but returns the raw HTTP response. */
        fun retrieve(
            astvId: String,
            params: SensitiveRetrieveParams
        ): CompletableFuture<HttpResponseFor<SensitiveRetrieveResponse>> =
            retrieve(astvId, params, RequestOptions.none())

        /** @see [retrieve] */
        fun retrieve(
            astvId: String,
            params: SensitiveRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none()
        ): CompletableFuture<HttpResponseFor<SensitiveRetrieveResponse>> =
            retrieve(params.toBuilder().astvId(astvId).build(), requestOptions)

        /** @see [retrieve] */
        fun retrieve(
            params: SensitiveRetrieveParams
        ): CompletableFuture<HttpResponseFor<SensitiveRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /** @see [retrieve] */
        fun retrieve(
            params: SensitiveRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none()
        ): CompletableFuture<HttpResponseFor<SensitiveRetrieveResponse>>

        /** Same as [SensitiveServiceAsync.list], but returns the raw HTTP response. */
        fun list(accountId: String): CompletableFuture<HttpResponseFor<SensitiveListResponse>> =
            list(accountId, SensitiveListParams.none())

        /** @see [list] */
        fun list(
            accountId: String,
            params: SensitiveListParams = SensitiveListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none()
        ): CompletableFuture<HttpResponseFor<SensitiveListResponse>> =
            list(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see [list] */
        fun list(
            accountId: String,
            params: SensitiveListParams = SensitiveListParams.none()
        ): CompletableFuture<HttpResponseFor<SensitiveListResponse>> =
            list(accountId, params, RequestOptions.none())

        /** @see [list] */
        fun list(
            params: SensitiveListParams,
            requestOptions: RequestOptions = RequestOptions.none()
        ): CompletableFuture<HttpResponseFor<SensitiveListResponse>>

        /** @see [list] */
        fun list(
            params: SensitiveListParams
        ): CompletableFuture<HttpResponseFor<SensitiveListResponse>> =
            list(params, RequestOptions.none())

        /** @see [list] */
        fun list(
            accountId: String,
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<SensitiveListResponse>> =
            list(accountId, SensitiveListParams.none(), requestOptions)
    }
}

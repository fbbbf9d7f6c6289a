/*
 * Defines the asynchronous contract for enrolling an account into sync and removing it, with every
 * call returning a CompletableFuture. Each create or delete overload fills in missing pieces with
 * SyncEnrollmentCreateParams.none(), SyncEnrollmentDeleteParams.none() or RequestOptions.none(),
 * then forwards until it reaches the one abstract overload that takes a params object and
 * RequestOptions. Implementers therefore write only those two methods, plus withRawResponse and
 * withOptions. An account id passed as its own argument is written into the params through
 * toBuilder before that final call. WithRawResponse repeats the same overload chain but yields
 * HttpResponseFor wrappers in place of parsed responses.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.syncenrollment.SyncEnrollmentCreateParams
import com.lorlevik.api.models.accounts.syncenrollment.SyncEnrollmentCreateResponse
import com.lorlevik.api.models.accounts.syncenrollment.SyncEnrollmentDeleteParams
import com.lorlevik.api.models.accounts.syncenrollment.SyncEnrollmentDeleteResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/** Enrolls accounts into sync and removes them from it. */
interface SyncEnrollmentServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): SyncEnrollmentServiceAsync

    /** Enroll an account into sync. */
    fun create(accountId: String): CompletableFuture<SyncEnrollmentCreateResponse> =
        create(accountId, SyncEnrollmentCreateParams.none())

    /**
     * Every create that takes an account id ends up here. The id is set on a builder made from
     * params, so it replaces any accountId the params already held. For example, create("a1") goes
     * to create("a1", none()), then to the two-argument overload below, then here, and finally to
     * the abstract create with params that carry accountId a1.
     */
    fun create(
        accountId: String,
        params: SyncEnrollmentCreateParams = SyncEnrollmentCreateParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SyncEnrollmentCreateResponse> =
        create(params.toBuilder().accountId(accountId).build(), requestOptions)

    /**
     * When called with an id and params, Kotlin picks this overload over the one above because it
     * needs no default arguments. It only adds RequestOptions.none() and passes the call back up.
     */
    fun create(
        accountId: String,
        params: SyncEnrollmentCreateParams = SyncEnrollmentCreateParams.none(),
    ): CompletableFuture<SyncEnrollmentCreateResponse> =
        create(accountId, params, RequestOptions.none())

    /**
     * This is the only abstract create in this interface. Every other create overload funnels into
     * it, so the request is actually issued by whatever class implements this method.
     */
    fun create(
        params: SyncEnrollmentCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SyncEnrollmentCreateResponse>

    /**
     * Equivalent to passing RequestOptions.none() to the abstract overload above.
     */
    fun create(params: SyncEnrollmentCreateParams): CompletableFuture<SyncEnrollmentCreateResponse> =
        create(params, RequestOptions.none())

    /**
     * Lets a caller set request options without building params. It supplies empty params, and the
     * three-argument overload then adds the account id.
     */
    fun create(
        accountId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<SyncEnrollmentCreateResponse> =
        create(accountId, SyncEnrollmentCreateParams.none(), requestOptions)

    /** Remove an account from sync. */
    fun delete(accountId: String): CompletableFuture<SyncEnrollmentDeleteResponse> =
        delete(accountId, SyncEnrollmentDeleteParams.none())

    /**
     * Delete counterpart of the create overload at the top. The accountId argument overrides any
     * id already in params before the abstract delete is called.
     */
    fun delete(
        accountId: String,
        params: SyncEnrollmentDeleteParams = SyncEnrollmentDeleteParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SyncEnrollmentDeleteResponse> =
        delete(params.toBuilder().accountId(accountId).build(), requestOptions)

    /**
     * Kotlin chooses this overload for delete(id, params) because no defaults are needed. It then
     * forwards with RequestOptions.none().
     */
    fun delete(
        accountId: String,
        params: SyncEnrollmentDeleteParams = SyncEnrollmentDeleteParams.none(),
    ): CompletableFuture<SyncEnrollmentDeleteResponse> =
        delete(accountId, params, RequestOptions.none())

    /**
     * This is the single abstract delete, the point where every other delete overload ends.
     */
    fun delete(
        params: SyncEnrollmentDeleteParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SyncEnrollmentDeleteResponse>

    /**
     * Forwards to the abstract delete with RequestOptions.none().
     */
    fun delete(params: SyncEnrollmentDeleteParams): CompletableFuture<SyncEnrollmentDeleteResponse> =
        delete(params, RequestOptions.none())

    /**
     * Supplies empty delete params so that only the id and the request options come from the
     * caller.
     */
    fun delete(
        accountId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<SyncEnrollmentDeleteResponse> =
        delete(accountId, SyncEnrollmentDeleteParams.none(), requestOptions)

    /**
     * A view of [SyncEnrollmentServiceAsync] that provides access to raw HTTP responses for each
     * method.
     */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): SyncEnrollmentServiceAsync.WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [SyncEnrollmentServiceAsync.create].
         */
        fun create(
            accountId: String
        ): CompletableFuture<HttpResponseFor<SyncEnrollmentCreateResponse>> =
            create(accountId, SyncEnrollmentCreateParams.none())

        // Same merge as the plain create: the account id is written into the params, and the raw
        // abstract create below receives the result.
        fun create(
            accountId: String,
            params: SyncEnrollmentCreateParams = SyncEnrollmentCreateParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SyncEnrollmentCreateResponse>> =
            create(params.toBuilder().accountId(accountId).build(), requestOptions)

        // Adds RequestOptions.none() and defers to the three-argument raw create.
        fun create(
            accountId: String,
            params: SyncEnrollmentCreateParams = SyncEnrollmentCreateParams.none(),
        ): CompletableFuture<HttpResponseFor<SyncEnrollmentCreateResponse>> =
            create(accountId, params, RequestOptions.none())

        // This is the only abstract raw create. Every other raw create overload reaches it.
        fun create(
            params: SyncEnrollmentCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SyncEnrollmentCreateResponse>>

        // Forwards to the abstract raw create with default request options.
        fun create(
            params: SyncEnrollmentCreateParams
        ): CompletableFuture<HttpResponseFor<SyncEnrollmentCreateResponse>> =
            create(params, RequestOptions.none())

        // Pairs empty create params with the caller's options. The three-argument overload then
        // inserts the id.
        fun create(
            accountId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<SyncEnrollmentCreateResponse>> =
            create(accountId, SyncEnrollmentCreateParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [SyncEnrollmentServiceAsync.delete].
         */
        fun delete(
            accountId: String
        ): CompletableFuture<HttpResponseFor<SyncEnrollmentDeleteResponse>> =
            delete(accountId, SyncEnrollmentDeleteParams.none())

        // Puts the account id into the delete params and hands the result to the abstract raw
        // delete.
        fun delete(
            accountId: String,
            params: SyncEnrollmentDeleteParams = SyncEnrollmentDeleteParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SyncEnrollmentDeleteResponse>> =
            delete(params.toBuilder().accountId(accountId).build(), requestOptions)

        // Adds RequestOptions.none() and forwards to the three-argument raw delete.
        fun delete(
            accountId: String,
            params: SyncEnrollmentDeleteParams = SyncEnrollmentDeleteParams.none(),
        ): CompletableFuture<HttpResponseFor<SyncEnrollmentDeleteResponse>> =
            delete(accountId, params, RequestOptions.none())

        // This is the single abstract raw delete, and every raw delete overload ends here.
        fun delete(
            params: SyncEnrollmentDeleteParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SyncEnrollmentDeleteResponse>>

        // Forwards to the abstract raw delete with RequestOptions.none().
        fun delete(
            params: SyncEnrollmentDeleteParams
        ): CompletableFuture<HttpResponseFor<SyncEnrollmentDeleteResponse>> =
            delete(params, RequestOptions.none())

        // Uses empty delete params so that the caller only gives the id and the options.
        fun delete(
            accountId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<SyncEnrollmentDeleteResponse>> =
            delete(accountId, SyncEnrollmentDeleteParams.none(), requestOptions)
    }
}

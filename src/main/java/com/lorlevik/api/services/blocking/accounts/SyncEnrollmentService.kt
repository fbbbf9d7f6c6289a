/*
 * Declares the blocking API that enrolls an account into sync and removes it again, in decoded
 * form and, through WithRawResponse, as raw HTTP responses. Both operations are keyed by an
 * account id, and every convenience overload either fills defaults or writes the id into the
 * params through toBuilder before reaching one abstract method per operation that takes params and
 * RequestOptions. withOptions yields a separate view over modified client options. The raw methods
 * carry MustBeClosed, so whoever receives a raw response must close it.
 */
package com.lorlevik.api.services.blocking.accounts

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.syncenrollment.SyncEnrollmentCreateParams
import com.lorlevik.api.models.accounts.syncenrollment.SyncEnrollmentCreateResponse
import com.lorlevik.api.models.accounts.syncenrollment.SyncEnrollmentDeleteParams
import com.lorlevik.api.models.accounts.syncenrollment.SyncEnrollmentDeleteResponse
import java.util.function.Consumer

/** Enrolls accounts into sync and removes them from it. */
interface SyncEnrollmentService {

    /** A view of this service that returns raw HTTP responses. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): SyncEnrollmentService

    /** Enroll an account into sync. */
    fun create(accountId: String): SyncEnrollmentCreateResponse =
        create(accountId, SyncEnrollmentCreateParams.none())

    /**
     * Writes accountId into params through the builder, so the argument replaces any account id
     * params carried; with both defaults, create("acc_1") sends empty create params holding
     * accountId acc_1 with no per-call options.
     */
    fun create(
        accountId: String,
        params: SyncEnrollmentCreateParams = SyncEnrollmentCreateParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SyncEnrollmentCreateResponse =
        create(params.toBuilder().accountId(accountId).build(), requestOptions)

    /**
     * Forwards to the three-argument form with request options set to none.
     */
    fun create(
        accountId: String,
        params: SyncEnrollmentCreateParams = SyncEnrollmentCreateParams.none(),
    ): SyncEnrollmentCreateResponse =
        create(accountId, params, RequestOptions.none())

    /**
     * The abstract create every create overload reaches; params must hold the account id, which
     * SyncEnrollmentServiceImpl checks before sending.
     */
    fun create(
        params: SyncEnrollmentCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SyncEnrollmentCreateResponse

    /**
     * Default request options; the account id has to be on params already.
     */
    fun create(params: SyncEnrollmentCreateParams): SyncEnrollmentCreateResponse =
        create(params, RequestOptions.none())

    /**
     * Supplies request options without params; params start empty apart from the account id.
     */
    fun create(accountId: String, requestOptions: RequestOptions): SyncEnrollmentCreateResponse =
        create(accountId, SyncEnrollmentCreateParams.none(), requestOptions)

    /** Remove an account from sync. */
    fun delete(accountId: String): SyncEnrollmentDeleteResponse =
        delete(accountId, SyncEnrollmentDeleteParams.none())

    /**
     * Rebuilds params with accountId from the argument, overriding any account id on params, then
     * calls the abstract delete.
     */
    fun delete(
        accountId: String,
        params: SyncEnrollmentDeleteParams = SyncEnrollmentDeleteParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SyncEnrollmentDeleteResponse =
        delete(params.toBuilder().accountId(accountId).build(), requestOptions)

    /**
     * Forwards to the three-argument delete with request options set to none.
     */
    fun delete(
        accountId: String,
        params: SyncEnrollmentDeleteParams = SyncEnrollmentDeleteParams.none(),
    ): SyncEnrollmentDeleteResponse =
        delete(accountId, params, RequestOptions.none())

    /**
     * The abstract delete that all delete overloads end in; the implementation requires the
     * account id to be present on params.
     */
    fun delete(
        params: SyncEnrollmentDeleteParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SyncEnrollmentDeleteResponse

    /**
     * Uses default request options, so params alone must carry the account id.
     */
    fun delete(params: SyncEnrollmentDeleteParams): SyncEnrollmentDeleteResponse =
        delete(params, RequestOptions.none())

    /**
     * Request options without params: delete params begin empty except for the account id.
     */
    fun delete(accountId: String, requestOptions: RequestOptions): SyncEnrollmentDeleteResponse =
        delete(accountId, SyncEnrollmentDeleteParams.none(), requestOptions)

    /** A view of [SyncEnrollmentService] that returns raw HTTP responses. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** Same as [SyncEnrollmentService.create], but returns the raw HTTP response. */
        @MustBeClosed
        fun create(accountId: String): HttpResponseFor<SyncEnrollmentCreateResponse> =
            create(accountId, SyncEnrollmentCreateParams.none())

        // Same folding as the decoded create: the argument's accountId replaces any on params, and
        // the raw response returned must be closed by the caller.
        @MustBeClosed
        fun create(
            accountId: String,
            params: SyncEnrollmentCreateParams = SyncEnrollmentCreateParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SyncEnrollmentCreateResponse> =
            create(params.toBuilder().accountId(accountId).build(), requestOptions)

        // Fixes request options to none and forwards to the three-argument raw create.
        @MustBeClosed
        fun create(
            accountId: String,
            params: SyncEnrollmentCreateParams = SyncEnrollmentCreateParams.none(),
        ): HttpResponseFor<SyncEnrollmentCreateResponse> =
            create(accountId, params, RequestOptions.none())

        // Abstract raw create; the decoded create in SyncEnrollmentServiceImpl is this call
        // followed by parse.
        @MustBeClosed
        fun create(
            params: SyncEnrollmentCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SyncEnrollmentCreateResponse>

        // Default request options; params must already hold the account id.
        @MustBeClosed
        fun create(
            params: SyncEnrollmentCreateParams
        ): HttpResponseFor<SyncEnrollmentCreateResponse> =
            create(params, RequestOptions.none())

        // Request options without params, starting from empty create params plus the account id.
        @MustBeClosed
        fun create(
            accountId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<SyncEnrollmentCreateResponse> =
            create(accountId, SyncEnrollmentCreateParams.none(), requestOptions)

        /** Same as [SyncEnrollmentService.delete], but returns the raw HTTP response. */
        @MustBeClosed
        fun delete(accountId: String): HttpResponseFor<SyncEnrollmentDeleteResponse> =
            delete(accountId, SyncEnrollmentDeleteParams.none())

        // Writes accountId into params through the builder, overriding any account id they held,
        // and delegates to the abstract raw delete.
        @MustBeClosed
        fun delete(
            accountId: String,
            params: SyncEnrollmentDeleteParams = SyncEnrollmentDeleteParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SyncEnrollmentDeleteResponse> =
            delete(params.toBuilder().accountId(accountId).build(), requestOptions)

        // Forwards with request options fixed to none.
        @MustBeClosed
        fun delete(
            accountId: String,
            params: SyncEnrollmentDeleteParams = SyncEnrollmentDeleteParams.none(),
        ): HttpResponseFor<SyncEnrollmentDeleteResponse> =
            delete(accountId, params, RequestOptions.none())

        // Abstract raw delete; the implementation returns a response whose parse step decodes the
        // body and validates it when enabled.
        @MustBeClosed
        fun delete(
            params: SyncEnrollmentDeleteParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SyncEnrollmentDeleteResponse>

        // Default request options; the account id has to come from params.
        @MustBeClosed
        fun delete(
            params: SyncEnrollmentDeleteParams
        ): HttpResponseFor<SyncEnrollmentDeleteResponse> =
            delete(params, RequestOptions.none())

        // Passes request options without params; the delete params are empty except for the
        // account id.
        @MustBeClosed
        fun delete(
            accountId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<SyncEnrollmentDeleteResponse> =
            delete(accountId, SyncEnrollmentDeleteParams.none(), requestOptions)
    }
}

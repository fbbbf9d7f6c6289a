package com.lorlevik.api.services.async.elements.accountverification

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.accountverification.avfsessions.AvfSessionBulkGenerateParams
import com.lorlevik.api.models.elements.accountverification.avfsessions.AvfSessionBulkGenerateResponse
import com.lorlevik.api.models.elements.accountverification.avfsessions.AvfSessionUpdateParams
import com.lorlevik.api.models.elements.accountverification.avfsessions.AvfSessionUpdateResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Every overload here funnels into two abstract methods, update(params, requestOptions) and
 * bulkGenerate(params, requestOptions), so an implementation supplies only those, withRawResponse
 * and withOptions. The avfId overloads copy params through toBuilder() and set avfId on the copy,
 * so the explicit avfId argument replaces any id already held in params, and the caller's params
 * object is left as it was. The JsonValue overloads wrap the body in a fresh
 * AvfSessionBulkGenerateParams that has only the body set. Any form without requestOptions passes
 * RequestOptions.none(). Java callers cannot use Kotlin default arguments, so they reach the
 * shorter forms through the explicit overloads. WithRawResponse repeats the same overload set and
 * routing, but each future yields HttpResponseFor rather than the parsed response. Adding or
 * renaming an overload therefore means changing both interfaces to keep them aligned. Each call
 * returns a CompletableFuture, and the shown methods do not block.
 */
interface AvfSessionServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the provided client options modified.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): AvfSessionServiceAsync

    /** @see update */
    fun update(
        avfId: String,
        params: AvfSessionUpdateParams,
    ): CompletableFuture<AvfSessionUpdateResponse> =
        update(avfId, params, RequestOptions.none())

    /**
     * @see update
     */
    fun update(
        avfId: String,
        params: AvfSessionUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AvfSessionUpdateResponse> =
        update(params.toBuilder().avfId(avfId).build(), requestOptions)

    /** @see update */
    fun update(
        params: AvfSessionUpdateParams
    ): CompletableFuture<AvfSessionUpdateResponse> =
        update(params, RequestOptions.none())

    /** @see update */
    fun update(
        params: AvfSessionUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AvfSessionUpdateResponse>

    /** @see bulkGenerate */
    fun bulkGenerate(
        params: AvfSessionBulkGenerateParams
    ): CompletableFuture<AvfSessionBulkGenerateResponse> =
        bulkGenerate(params, RequestOptions.none())

    /** @see bulkGenerate */
    fun bulkGenerate(
        params: AvfSessionBulkGenerateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AvfSessionBulkGenerateResponse>

    /** @see bulkGenerate */
    fun bulkGenerate(
        body: JsonValue, requestOptions: RequestOptions = RequestOptions.none()
    ): CompletableFuture<AvfSessionBulkGenerateResponse> =
        bulkGenerate(AvfSessionBulkGenerateParams.builder().body(body).build(), requestOptions)

    /** @see bulkGenerate */
    fun bulkGenerate(body: JsonValue): CompletableFuture<AvfSessionBulkGenerateResponse> =
        bulkGenerate(body, RequestOptions.none())

    /**
     * A view of [AvfSessionServiceAsync] that provides access to raw HTTP responses for each
     * method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the provided client options modified.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [AvfSessionServiceAsync.update].
         */
        fun update(
            avfId: String,
            params: AvfSessionUpdateParams,
        ): CompletableFuture<HttpResponseFor<AvfSessionUpdateResponse>> =
            update(avfId, params, RequestOptions.none())

        /** @see update */
        fun update(
            avfId: String,
            params: AvfSessionUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AvfSessionUpdateResponse>> =
            update(params.toBuilder().avfId(avfId).build(), requestOptions)

        /** @see update */
        fun update(
            params: AvfSessionUpdateParams
        ): CompletableFuture<HttpResponseFor<AvfSessionUpdateResponse>> =
            update(params, RequestOptions.none())

        /** @see update */
        fun update(
            params: AvfSessionUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AvfSessionUpdateResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [AvfSessionServiceAsync.bulkGenerate].
         */
        fun bulkGenerate(
            params: AvfSessionBulkGenerateParams
        ): CompletableFuture<HttpResponseFor<AvfSessionBulkGenerateResponse>> =
            bulkGenerate(params, RequestOptions.none())

        /** @see bulkGenerate */
        fun bulkGenerate(
            params: AvfSessionBulkGenerateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AvfSessionBulkGenerateResponse>>

        /** @see bulkGenerate */
        fun bulkGenerate(
            body: JsonValue, requestOptions: RequestOptions = RequestOptions.none()
        ): CompletableFuture<HttpResponseFor<AvfSessionBulkGenerateResponse>> =
            bulkGenerate(
                AvfSessionBulkGenerateParams.builder().body(body).build(), requestOptions)

        /** @see bulkGenerate */
        fun bulkGenerate(
            body: JsonValue
        ): CompletableFuture<HttpResponseFor<AvfSessionBulkGenerateResponse>> =
            bulkGenerate(body, RequestOptions.none())
    }
}

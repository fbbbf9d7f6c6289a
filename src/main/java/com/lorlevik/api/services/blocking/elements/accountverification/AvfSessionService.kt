package com.lorlevik.api.services.blocking.elements.accountverification

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.accountverification.avfsessions.AvfSessionBulkGenerateParams
import com.lorlevik.api.models.elements.accountverification.avfsessions.AvfSessionBulkGenerateResponse
import com.lorlevik.api.models.elements.accountverification.avfsessions.AvfSessionUpdateParams
import com.lorlevik.api.models.elements.accountverification.avfsessions.AvfSessionUpdateResponse
import java.util.function.Consumer

/** Service for account verification (AVF) sessions. */
interface AvfSessionService {

    /**
     * A view of [AvfSessionService] that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): AvfSessionService

    /**
     * Updates the session of the given AVF.
     *
     * @see com.lorlevik.api.services.blocking.elements.accountverification.AvfSessionService.update
     */
    fun update(
        avfId: String,
        params: AvfSessionUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): AvfSessionUpdateResponse = update(params.toBuilder().avfId(avfId).build(), requestOptions)

    /** @see com.lorlevik.api.services.blocking.elements.accountverification.AvfSessionService.update */
    fun update(
        params: AvfSessionUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): AvfSessionUpdateResponse

    /** Generates AVF sessions in bulk. */
    fun bulkGenerate(
        params: AvfSessionBulkGenerateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): AvfSessionBulkGenerateResponse

    /** Generates AVF sessions in bulk from a raw JSON body. */
    fun bulkGenerate(
        body: JsonValue,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): AvfSessionBulkGenerateResponse =
        bulkGenerate(AvfSessionBulkGenerateParams.builder().body(body).build(), requestOptions)

    /**
     * A view of [AvfSessionService] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [AvfSessionService.update].
         */
        @MustBeClosed
        fun update(
            avfId: String,
            params: AvfSessionUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<AvfSessionUpdateResponse> =
            update(params.toBuilder().avfId(avfId).build(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [AvfSessionService.update].
         */
        @MustBeClosed
        fun update(
            params: AvfSessionUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<AvfSessionUpdateResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [AvfSessionService.bulkGenerate].
         */
        @MustBeClosed
        fun bulkGenerate(
            params: AvfSessionBulkGenerateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<AvfSessionBulkGenerateResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [AvfSessionService.bulkGenerate].
         */
        @MustBeClosed
        fun bulkGenerate(
            body: JsonValue,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<AvfSessionBulkGenerateResponse> =
            bulkGenerate(AvfSessionBulkGenerateParams.builder().body(body).build(), requestOptions)
    }
}

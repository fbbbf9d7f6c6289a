package com.lorlevik.api.services.blocking.elements

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.connect.ConnectGenerateNextStepTokenParams
import com.lorlevik.api.models.elements.connect.ConnectGenerateNextStepTokenResponse
import com.lorlevik.api.models.elements.connect.ConnectSetElementCompleteParams
import com.lorlevik.api.models.elements.connect.ConnectSetElementCompleteResponse
import java.util.function.Consumer

interface ConnectService {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ConnectService

    /** Generates the token for the next step of the connect process. */
    fun generateNextStepToken(): ConnectGenerateNextStepTokenResponse =
        generateNextStepToken(ConnectGenerateNextStepTokenParams.none())

    /** @see generateNextStepToken */
    fun generateNextStepToken(
        params: ConnectGenerateNextStepTokenParams = ConnectGenerateNextStepTokenParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ConnectGenerateNextStepTokenResponse

    /** @see generateNextStepToken */
    fun generateNextStepToken(
        params: ConnectGenerateNextStepTokenParams
    ): ConnectGenerateNextStepTokenResponse =
        generateNextStepToken(params, RequestOptions.none())

    /** @see generateNextStepToken */
    fun generateNextStepToken(requestOptions: RequestOptions): ConnectGenerateNextStepTokenResponse =
        generateNextStepToken(ConnectGenerateNextStepTokenParams.none(), requestOptions)

    /** Marks the element as complete. */
    fun setElementComplete(
        params: ConnectSetElementCompleteParams
    ): ConnectSetElementCompleteResponse =
        setElementComplete(params, RequestOptions.none())

    /** @see setElementComplete */
    fun setElementComplete(
        params: ConnectSetElementCompleteParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ConnectSetElementCompleteResponse

    /** @see setElementComplete */
    fun setElementComplete(
        body: JsonValue,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ConnectSetElementCompleteResponse =
        setElementComplete(
            ConnectSetElementCompleteParams.builder().body(body).build(),
            requestOptions,
        )

    /** @see setElementComplete */
    fun setElementComplete(body: JsonValue): ConnectSetElementCompleteResponse =
        setElementComplete(body, RequestOptions.none())

    /**
     * A view of [ConnectService] that provides access to raw HTTP responses for each method.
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
         * [ConnectService.generateNextStepToken].
         */
        @MustBeClosed
        fun generateNextStepToken(): HttpResponseFor<ConnectGenerateNextStepTokenResponse> =
            generateNextStepToken(ConnectGenerateNextStepTokenParams.none())

        /** @see generateNextStepToken */
        @MustBeClosed
        fun generateNextStepToken(
            params: ConnectGenerateNextStepTokenParams = ConnectGenerateNextStepTokenParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ConnectGenerateNextStepTokenResponse>

        /** @see generateNextStepToken */
        @MustBeClosed
        fun generateNextStepToken(
            params: ConnectGenerateNextStepTokenParams
        ): HttpResponseFor<ConnectGenerateNextStepTokenResponse> =
            generateNextStepToken(params, RequestOptions.none())

        /** @see generateNextStepToken */
        @MustBeClosed
        fun generateNextStepToken(
            requestOptions: RequestOptions
        ): HttpResponseFor<ConnectGenerateNextStepTokenResponse> =
            generateNextStepToken(ConnectGenerateNextStepTokenParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ConnectService.setElementComplete].
         */
        @MustBeClosed
        fun setElementComplete(
            params: ConnectSetElementCompleteParams
        ): HttpResponseFor<ConnectSetElementCompleteResponse> =
            setElementComplete(params, RequestOptions.none())

        /** @see setElementComplete */
        @MustBeClosed
        fun setElementComplete(
            params: ConnectSetElementCompleteParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ConnectSetElementCompleteResponse>

        /** @see setElementComplete */
        @MustBeClosed
        fun setElementComplete(
            body: JsonValue,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ConnectSetElementCompleteResponse> =
            setElementComplete(
                ConnectSetElementCompleteParams.builder().body(body).build(),
                requestOptions,
            )

        /** @see setElementComplete */
        @MustBeClosed
        fun setElementComplete(
            body: JsonValue
        ): HttpResponseFor<ConnectSetElementCompleteResponse> =
            setElementComplete(body, RequestOptions.none())
    }
}

package com.lorlevik.api.services.async.elements

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.connect.ConnectGenerateNextStepTokenParams
import com.lorlevik.api.models.elements.connect.ConnectGenerateNextStepTokenResponse
import com.lorlevik.api.models.elements.connect.ConnectSetElementCompleteParams
import com.lorlevik.api.models.elements.connect.ConnectSetElementCompleteResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Async client for Connect element calls. Every overload fills the missing arguments with `none()`
 * and delegates to one of two abstract methods, `generateNextStepToken(params, requestOptions)`
 * and `setElementComplete(params, requestOptions)`. An implementation therefore only supplies
 * those two, plus `withRawResponse` and `withOptions`. `setElementComplete` has no empty-params
 * default: it needs either explicit params or a `JsonValue` body, which its overloads wrap in
 * params that set only the body.
 */
interface ConnectServiceAsync {

    /**
     * Returns a view with the same calls, whose futures complete with the `HttpResponseFor`
     * wrapper rather than only the parsed response.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a new [ConnectServiceAsync] with the same configuration of this instance, but with
     * the given modifications to the [ClientOptions].
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ConnectServiceAsync

    /**
     * Both defaulted overloads below also accept an empty argument list. Without this explicit
     * zero-argument overload, a call to `generateNextStepToken()` would be ambiguous between them.
     * Kotlin picks this one because it needs no default values. It sends
     * `ConnectGenerateNextStepTokenParams.none()` with `RequestOptions.none()`, the same as every
     * other overload when nothing is given.
     */
    fun generateNextStepToken(): CompletableFuture<ConnectGenerateNextStepTokenResponse> =
        generateNextStepToken(ConnectGenerateNextStepTokenParams.none())

    /** Generates a token for the next step of a Connect element. */
    fun generateNextStepToken(
        params: ConnectGenerateNextStepTokenParams = ConnectGenerateNextStepTokenParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ConnectGenerateNextStepTokenResponse>

    /** @see [generateNextStepToken] */
    fun generateNextStepToken(
        params: ConnectGenerateNextStepTokenParams = ConnectGenerateNextStepTokenParams.none()
    ): CompletableFuture<ConnectGenerateNextStepTokenResponse> =
        generateNextStepToken(params, RequestOptions.none())

    /** @see [generateNextStepToken] */
    fun generateNextStepToken(
        requestOptions: RequestOptions
    ): CompletableFuture<ConnectGenerateNextStepTokenResponse> =
        generateNextStepToken(ConnectGenerateNextStepTokenParams.none(), requestOptions)

    /** @see [setElementComplete] */
    fun setElementComplete(
        params: ConnectSetElementCompleteParams
    ): CompletableFuture<ConnectSetElementCompleteResponse> =
        setElementComplete(params, RequestOptions.none())

    /** @see [setElementComplete] */
    fun setElementComplete(
        params: ConnectSetElementCompleteParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ConnectSetElementCompleteResponse>

    /** @see [setElementComplete] */
    fun setElementComplete(
        body: JsonValue,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ConnectSetElementCompleteResponse> =
        setElementComplete(ConnectSetElementCompleteParams.builder().body(body).build(), requestOptions)

    /** @see [setElementComplete] */
    fun setElementComplete(
        body: JsonValue
    ): CompletableFuture<ConnectSetElementCompleteResponse> =
        setElementComplete(body, RequestOptions.none())

    /**
     * A view of [ConnectServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a new [ConnectServiceAsync.WithRawResponse] with the same configuration as this
         * instance but with the given modifications to the [ClientOptions].
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ConnectServiceAsync.generateNextStepToken].
         */
        fun generateNextStepToken():
            CompletableFuture<HttpResponseFor<ConnectGenerateNextStepTokenResponse>> =
            generateNextStepToken(ConnectGenerateNextStepTokenParams.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ConnectServiceAsync.generateNextStepToken].
         */
        fun generateNextStepToken(
            params: ConnectGenerateNextStepTokenParams = ConnectGenerateNextStepTokenParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ConnectGenerateNextStepTokenResponse>>

        /**
         * @see [generateNextStepToken]
         */
        fun generateNextStepToken(
            params: ConnectGenerateNextStepTokenParams = ConnectGenerateNextStepTokenParams.none()
        ): CompletableFuture<HttpResponseFor<ConnectGenerateNextStepTokenResponse>> =
            generateNextStepToken(params, RequestOptions.none())

        /**
         * @see [generateNextStepToken]
         */
        fun generateNextStepToken(
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<ConnectGenerateNextStepTokenResponse>> =
            generateNextStepToken(ConnectGenerateNextStepTokenParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ConnectServiceAsync.setElementComplete].
         */
        fun setElementComplete(
            params: ConnectSetElementCompleteParams
        ): CompletableFuture<HttpResponseFor<ConnectSetElementCompleteResponse>> =
            setElementComplete(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ConnectServiceAsync.setElementComplete].
         */
        fun setElementComplete(
            params: ConnectSetElementCompleteParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ConnectSetElementCompleteResponse>>

        /**
         * @see [setElementComplete]
         */
        fun setElementComplete(
            body: JsonValue,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ConnectSetElementCompleteResponse>> =
            setElementComplete(
                ConnectSetElementCompleteParams.builder().body(body).build(),
                requestOptions,
            )

        /**
         * @see [setElementComplete]
         */
        fun setElementComplete(
            body: JsonValue
        ): CompletableFuture<HttpResponseFor<ConnectSetElementCompleteResponse>> =
            setElementComplete(body, RequestOptions.none())
    }
}

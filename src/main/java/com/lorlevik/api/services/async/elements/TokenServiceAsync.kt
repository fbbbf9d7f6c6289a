package com.lorlevik.api.services.async.elements

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.token.TokenCreateParams
import com.lorlevik.api.models.elements.token.TokenCreateResponse
import com.lorlevik.api.models.elements.token.TokenResultsParams
import com.lorlevik.api.models.elements.token.TokenResultsResponse
import com.lorlevik.api.models.elements.token.TokenRevokeParams
import com.lorlevik.api.models.elements.token.TokenRevokeResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

interface TokenServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the provided options applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): TokenServiceAsync

    /** Creates an Element token. */
    fun create(params: TokenCreateParams): CompletableFuture<TokenCreateResponse> =
        create(params, RequestOptions.none())

    /** @see create */
    fun create(
        params: TokenCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<TokenCreateResponse>

    /** @see create */
    fun create(
        body: JsonValue,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<TokenCreateResponse> =
        create(TokenCreateParams.builder().body(body).build(), requestOptions)

    /** @see create */
    fun create(body: JsonValue): CompletableFuture<TokenCreateResponse> =
        create(body, RequestOptions.none())

    /** Get results data of an Element token. */
    fun results(pkElemId: String): CompletableFuture<TokenResultsResponse> =
        results(pkElemId, TokenResultsParams.none())

    /** @see results */
    fun results(
        pkElemId: String,
        params: TokenResultsParams = TokenResultsParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<TokenResultsResponse> =
        results(params.toBuilder().pkElemId(pkElemId).build(), requestOptions)

    /** @see results */
    fun results(
        pkElemId: String,
        params: TokenResultsParams = TokenResultsParams.none(),
    ): CompletableFuture<TokenResultsResponse> = results(pkElemId, params, RequestOptions.none())

    /** @see results */
    fun results(
        params: TokenResultsParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<TokenResultsResponse>

    /** @see results */
    fun results(params: TokenResultsParams): CompletableFuture<TokenResultsResponse> =
        results(params, RequestOptions.none())

    /** @see results */
    fun results(
        pkElemId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<TokenResultsResponse> =
        results(pkElemId, TokenResultsParams.none(), requestOptions)

    /** Revoke an Element token. */
    fun revoke(): CompletableFuture<TokenRevokeResponse> = revoke(TokenRevokeParams.none())

    /** @see revoke */
    fun revoke(
        params: TokenRevokeParams = TokenRevokeParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<TokenRevokeResponse>

    /** @see revoke */
    fun revoke(
        params: TokenRevokeParams = TokenRevokeParams.none()
    ): CompletableFuture<TokenRevokeResponse> =
        revoke(params, RequestOptions.none())

    /** @see revoke */
    fun revoke(requestOptions: RequestOptions): CompletableFuture<TokenRevokeResponse> =
        revoke(TokenRevokeParams.none(), requestOptions)

    /**
     * A view of [TokenServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the provided options applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [TokenServiceAsync.create].
         */
        fun create(
            params: TokenCreateParams
        ): CompletableFuture<HttpResponseFor<TokenCreateResponse>> =
            create(params, RequestOptions.none())

        /** @see create */
        fun create(
            params: TokenCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<TokenCreateResponse>>

        /** @see create */
        fun create(
            body: JsonValue,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<TokenCreateResponse>> =
            create(TokenCreateParams.builder().body(body).build(), requestOptions)

        /** @see create */
        fun create(body: JsonValue): CompletableFuture<HttpResponseFor<TokenCreateResponse>> =
            create(body, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [TokenServiceAsync.results].
         */
        fun results(
            pkElemId: String
        ): CompletableFuture<HttpResponseFor<TokenResultsResponse>> =
            results(pkElemId, TokenResultsParams.none())

        /** @see results */
        fun results(
            pkElemId: String,
            params: TokenResultsParams = TokenResultsParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<TokenResultsResponse>> =
            results(params.toBuilder().pkElemId(pkElemId).build(), requestOptions)

        /** @see results */
        fun results(
            pkElemId: String,
            params: TokenResultsParams = TokenResultsParams.none(),
        ): CompletableFuture<HttpResponseFor<TokenResultsResponse>> =
            results(pkElemId, params, RequestOptions.none())

        /** @see results */
        fun results(
            params: TokenResultsParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<TokenResultsResponse>>

        /** @see results */
        fun results(
            params: TokenResultsParams
        ): CompletableFuture<HttpResponseFor<TokenResultsResponse>> =
            results(params, RequestOptions.none())

        /** @see results */
        fun results(
            pkElemId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<TokenResultsResponse>> =
            results(pkElemId, TokenResultsParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [TokenServiceAsync.revoke].
         */
        fun revoke(): CompletableFuture<HttpResponseFor<TokenRevokeResponse>> =
            revoke(TokenRevokeParams.none())

        /** @see revoke */
        fun revoke(
            params: TokenRevokeParams = TokenRevokeParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<TokenRevokeResponse>>

        /** @see revoke */
        fun revoke(
            params: TokenRevokeParams = TokenRevokeParams.none()
        ): CompletableFuture<HttpResponseFor<TokenRevokeResponse>> =
            revoke(params, RequestOptions.none())

        /** @see revoke */
        fun revoke(
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<TokenRevokeResponse>> =
            revoke(TokenRevokeParams.none(), requestOptions)
    }
}

package com.lorlevik.api.services.blocking.elements

import com.google.errorprone.annotations.MustBeClosed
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
import java.util.function.Consumer

/** Service for element tokens. */
interface TokenService {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): TokenService

    /** Creates a token. */
    fun create(params: TokenCreateParams): TokenCreateResponse =
        create(params, RequestOptions.none())

    /** @see create */
    fun create(
        params: TokenCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): TokenCreateResponse

    /** @see create */
    fun create(
        body: JsonValue,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): TokenCreateResponse =
        create(TokenCreateParams.builder().body(body).build(), requestOptions)

    /** @see create */
    fun create(body: JsonValue): TokenCreateResponse = create(body, RequestOptions.none())

    /** Gets the results for a token. */
    fun results(pkElemId: String): TokenResultsResponse =
        results(pkElemId, TokenResultsParams.none())

    /** @see results */
    fun results(
        pkElemId: String,
        params: TokenResultsParams = TokenResultsParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): TokenResultsResponse = results(params.toBuilder().pkElemId(pkElemId).build(), requestOptions)

    /** @see results */
    fun results(
        pkElemId: String,
        params: TokenResultsParams = TokenResultsParams.none(),
    ): TokenResultsResponse = results(pkElemId, params, RequestOptions.none())

    /** @see results */
    fun results(
        params: TokenResultsParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): TokenResultsResponse

    /** @see results */
    fun results(params: TokenResultsParams): TokenResultsResponse =
        results(params, RequestOptions.none())

    /** @see results */
    fun results(
        pkElemId: String,
        requestOptions: RequestOptions,
    ): TokenResultsResponse = results(pkElemId, TokenResultsParams.none(), requestOptions)

    /** Revokes tokens. */
    fun revoke(): TokenRevokeResponse = revoke(TokenRevokeParams.none())

    /** @see revoke */
    fun revoke(
        params: TokenRevokeParams = TokenRevokeParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): TokenRevokeResponse

    /** @see revoke */
    fun revoke(
        params: TokenRevokeParams = TokenRevokeParams.none(),
    ): TokenRevokeResponse = revoke(params, RequestOptions.none())

    /** @see revoke */
    fun revoke(requestOptions: RequestOptions): TokenRevokeResponse =
        revoke(TokenRevokeParams.none(), requestOptions)

    /**
     * A view of [TokenService] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [TokenService.create].
         */
        @MustBeClosed
        fun create(params: TokenCreateParams): HttpResponseFor<TokenCreateResponse> =
            create(params, RequestOptions.none())

        /** @see create */
        @MustBeClosed
        fun create(
            params: TokenCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<TokenCreateResponse>

        /** @see create */
        @MustBeClosed
        fun create(
            body: JsonValue,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<TokenCreateResponse> =
            create(TokenCreateParams.builder().body(body).build(), requestOptions)

        /** @see create */
        @MustBeClosed
        fun create(body: JsonValue): HttpResponseFor<TokenCreateResponse> =
            create(body, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [TokenService.results].
         */
        @MustBeClosed
        fun results(pkElemId: String): HttpResponseFor<TokenResultsResponse> =
            results(pkElemId, TokenResultsParams.none())

        /** @see results */
        @MustBeClosed
        fun results(
            pkElemId: String,
            params: TokenResultsParams = TokenResultsParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<TokenResultsResponse> =
            results(params.toBuilder().pkElemId(pkElemId).build(), requestOptions)

        /** @see results */
        @MustBeClosed
        fun results(
            pkElemId: String,
            params: TokenResultsParams = TokenResultsParams.none(),
        ): HttpResponseFor<TokenResultsResponse> =
            results(pkElemId, params, RequestOptions.none())

        /** @see results */
        @MustBeClosed
        fun results(
            params: TokenResultsParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<TokenResultsResponse>

        /** @see results */
        @MustBeClosed
        fun results(params: TokenResultsParams): HttpResponseFor<TokenResultsResponse> =
            results(params, RequestOptions.none())

        /** @see results */
        @MustBeClosed
        fun results(
            pkElemId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<TokenResultsResponse> =
            results(pkElemId, TokenResultsParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [TokenService.revoke].
         */
        @MustBeClosed
        fun revoke(): HttpResponseFor<TokenRevokeResponse> = revoke(TokenRevokeParams.none())

        /** @see revoke */
        @MustBeClosed
        fun revoke(
            params: TokenRevokeParams = TokenRevokeParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<TokenRevokeResponse>

        /** @see revoke */
        @MustBeClosed
        fun revoke(
            params: TokenRevokeParams = TokenRevokeParams.none(),
        ): HttpResponseFor<TokenRevokeResponse> = revoke(params, RequestOptions.none())

        /** @see revoke */
        @MustBeClosed
        fun revoke(requestOptions: RequestOptions): HttpResponseFor<TokenRevokeResponse> =
            revoke(TokenRevokeParams.none(), requestOptions)
    }
}

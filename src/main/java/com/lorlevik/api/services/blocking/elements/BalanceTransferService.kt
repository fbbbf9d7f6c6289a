package com.lorlevik.api.services.blocking.elements

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.balancetransfer.BalanceTransferCreateAuthTokenParams
import com.lorlevik.api.models.elements.balancetransfer.BalanceTransferCreateAuthTokenResponse
import com.lorlevik.api.models.elements.balancetransfer.BalanceTransferListAccountsParams
import com.lorlevik.api.models.elements.balancetransfer.BalanceTransferListAccountsResponse
import com.lorlevik.api.models.elements.balancetransfer.BalanceTransferUpdateSessionParams
import com.lorlevik.api.models.elements.balancetransfer.BalanceTransferUpdateSessionResponse
import java.util.function.Consumer

/**
 * Only the two-argument createAuthToken, listAccounts and updateSession, plus withRawResponse and
 * withOptions, are abstract. Every other overload funnels into one of those three, so an
 * implementation needs only those and is reached from all call shapes.
 */
interface BalanceTransferService {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): BalanceTransferService

    /**
     * Kotlin prefers an overload that needs no default arguments, so a bare createAuthToken()
     * resolves here rather than to either defaulted overload. Without it the no-argument call
     * could be ambiguous.
     */
    fun createAuthToken(): BalanceTransferCreateAuthTokenResponse =
        createAuthToken(BalanceTransferCreateAuthTokenParams.none())

    /**
     * Creates a balance transfer session and returns its auth token.
     */
    fun createAuthToken(
        params: BalanceTransferCreateAuthTokenParams =
            BalanceTransferCreateAuthTokenParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): BalanceTransferCreateAuthTokenResponse

    /**
     * A call passing only params resolves here because no default is needed, and it forwards
     * RequestOptions.none(). Its own default on params only applies if this exact overload is
     * picked with no argument, which the zero-argument overload takes precedence over.
     */
    fun createAuthToken(
        params: BalanceTransferCreateAuthTokenParams =
            BalanceTransferCreateAuthTokenParams.none()
    ): BalanceTransferCreateAuthTokenResponse = createAuthToken(params, RequestOptions.none())

    /**
     * Lets callers pass only request options, positionally and without naming the parameter, while
     * the params fall back to the empty none() value.
     */
    fun createAuthToken(requestOptions: RequestOptions): BalanceTransferCreateAuthTokenResponse =
        createAuthToken(BalanceTransferCreateAuthTokenParams.none(), requestOptions)

    /**
     * Same role as the zero-argument createAuthToken: a bare listAccounts() resolves here and
     * sends empty params and default request options.
     */
    fun listAccounts(): BalanceTransferListAccountsResponse =
        listAccounts(BalanceTransferListAccountsParams.none())

    /**
     * Lists the accounts of a balance transfer session.
     */
    fun listAccounts(
        params: BalanceTransferListAccountsParams = BalanceTransferListAccountsParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): BalanceTransferListAccountsResponse

    /**
     * A single positional params argument resolves here, so RequestOptions.none() is always the
     * options used on this path.
     */
    fun listAccounts(
        params: BalanceTransferListAccountsParams = BalanceTransferListAccountsParams.none()
    ): BalanceTransferListAccountsResponse = listAccounts(params, RequestOptions.none())

    /**
     * Options-only form; the params sent are always BalanceTransferListAccountsParams.none().
     */
    fun listAccounts(requestOptions: RequestOptions): BalanceTransferListAccountsResponse =
        listAccounts(BalanceTransferListAccountsParams.none(), requestOptions)

    /**
     * Unlike the other two calls, updateSession has no empty params default, so params must always
     * be supplied.
     */
    fun updateSession(params: BalanceTransferUpdateSessionParams): BalanceTransferUpdateSessionResponse =
        updateSession(params, RequestOptions.none())

    /**
     * Abstract entry point that every updateSession overload, including the JsonValue ones, ends
     * in.
     */
    fun updateSession(
        params: BalanceTransferUpdateSessionParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): BalanceTransferUpdateSessionResponse

    /**
     * Wraps a raw JSON body into params whose builder gets only body set; nothing else on the
     * params is filled in on this path.
     */
    fun updateSession(
        body: JsonValue,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): BalanceTransferUpdateSessionResponse =
        updateSession(BalanceTransferUpdateSessionParams.builder().body(body).build(), requestOptions)

    /**
     * Body-only form; it delegates with RequestOptions.none(), so no per-request options can be
     * passed this way.
     */
    fun updateSession(body: JsonValue): BalanceTransferUpdateSessionResponse =
        updateSession(body, RequestOptions.none())

    /**
     * A view of [BalanceTransferService] that provides access to raw HTTP responses for each
     * method.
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
         * [BalanceTransferService.createAuthToken].
         */
        @MustBeClosed
        fun createAuthToken(): HttpResponseFor<BalanceTransferCreateAuthTokenResponse> =
            createAuthToken(BalanceTransferCreateAuthTokenParams.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [BalanceTransferService.createAuthToken].
         */
        @MustBeClosed
        fun createAuthToken(
            params: BalanceTransferCreateAuthTokenParams =
                BalanceTransferCreateAuthTokenParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<BalanceTransferCreateAuthTokenResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [BalanceTransferService.createAuthToken].
         */
        @MustBeClosed
        fun createAuthToken(
            params: BalanceTransferCreateAuthTokenParams =
                BalanceTransferCreateAuthTokenParams.none()
        ): HttpResponseFor<BalanceTransferCreateAuthTokenResponse> =
            createAuthToken(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [BalanceTransferService.createAuthToken].
         */
        @MustBeClosed
        fun createAuthToken(
            requestOptions: RequestOptions
        ): HttpResponseFor<BalanceTransferCreateAuthTokenResponse> =
            createAuthToken(BalanceTransferCreateAuthTokenParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [BalanceTransferService.listAccounts].
         */
        @MustBeClosed
        fun listAccounts(): HttpResponseFor<BalanceTransferListAccountsResponse> =
            listAccounts(BalanceTransferListAccountsParams.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [BalanceTransferService.listAccounts].
         */
        @MustBeClosed
        fun listAccounts(
            params: BalanceTransferListAccountsParams =
                BalanceTransferListAccountsParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<BalanceTransferListAccountsResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [BalanceTransferService.listAccounts].
         */
        @MustBeClosed
        fun listAccounts(
            params: BalanceTransferListAccountsParams =
                BalanceTransferListAccountsParams.none()
        ): HttpResponseFor<BalanceTransferListAccountsResponse> =
            listAccounts(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [BalanceTransferService.listAccounts].
         */
        @MustBeClosed
        fun listAccounts(
            requestOptions: RequestOptions
        ): HttpResponseFor<BalanceTransferListAccountsResponse> =
            listAccounts(BalanceTransferListAccountsParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [BalanceTransferService.updateSession].
         */
        @MustBeClosed
        fun updateSession(
            params: BalanceTransferUpdateSessionParams
        ): HttpResponseFor<BalanceTransferUpdateSessionResponse> =
            updateSession(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [BalanceTransferService.updateSession].
         */
        @MustBeClosed
        fun updateSession(
            params: BalanceTransferUpdateSessionParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<BalanceTransferUpdateSessionResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [BalanceTransferService.updateSession].
         */
        @MustBeClosed
        fun updateSession(
            body: JsonValue,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<BalanceTransferUpdateSessionResponse> =
            updateSession(BalanceTransferUpdateSessionParams.builder().body(body).build(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [BalanceTransferService.updateSession].
         */
        @MustBeClosed
        fun updateSession(body: JsonValue): HttpResponseFor<BalanceTransferUpdateSessionResponse> =
            updateSession(body, RequestOptions.none())
    }
}

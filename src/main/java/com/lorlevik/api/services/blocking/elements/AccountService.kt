/*
 * Declares the blocking client API for accounts: create, retrieve, update, list and exchange calls
 * that return parsed response models, plus accessors for the transaction-stream and details
 * sub-services. For each of the five operations, an implementation supplies one abstract form
 * taking a params object and RequestOptions. All the other overloads are default methods that
 * build or amend the params, fill in RequestOptions.none() when options are omitted, and then
 * delegate to that abstract form. The nested WithRawResponse interface repeats the same overload
 * set but returns HttpResponseFor wrappers. Each of its operations is annotated @MustBeClosed, so
 * Error Prone expects callers to close the returned response, for example with use or
 * try-with-resources.
 */
package com.lorlevik.api.services.blocking.elements

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.accounts.AccountCreateParams
import com.lorlevik.api.models.elements.accounts.AccountCreateResponse
import com.lorlevik.api.models.elements.accounts.AccountExchangeParams
import com.lorlevik.api.models.elements.accounts.AccountExchangeResponse
import com.lorlevik.api.models.elements.accounts.AccountListParams
import com.lorlevik.api.models.elements.accounts.AccountListResponse
import com.lorlevik.api.models.elements.accounts.AccountRetrieveParams
import com.lorlevik.api.models.elements.accounts.AccountRetrieveResponse
import com.lorlevik.api.models.elements.accounts.AccountUpdateParams
import com.lorlevik.api.models.elements.accounts.AccountUpdateResponse
import com.lorlevik.api.services.blocking.elements.accounts.DetailService
import com.lorlevik.api.services.blocking.elements.accounts.TransactionStreamService
import java.util.function.Consumer

/**
 * An implementation must provide withRawResponse, withOptions, transactionStream, details and the
 * five (params, requestOptions) methods for create, retrieve, update, list and exchange. Every
 * remaining overload in this interface already has a body here and funnels into one of those five.
 * Changing how a request is sent therefore means touching only the abstract forms, while adding an
 * overload means chaining it to them in the same way.
 */
interface AccountService {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): AccountService

    /**
     * Returns the transaction-stream sub-service. Its raw-response counterpart is reached through
     * WithRawResponse.transactionStream, not by wrapping this result.
     */
    fun transactionStream(): TransactionStreamService

    /**
     * Returns the details sub-service. As with transactionStream, the raw variant comes from
     * WithRawResponse.details.
     */
    fun details(): DetailService

    /**
     * Abstract creation entry point that every create overload ends in. The JsonValue forms below
     * wrap an untyped body with AccountCreateParams.builder().body(body).build(), so callers
     * holding raw JSON and callers holding typed params reach this same method. When
     * requestOptions is left out, RequestOptions.none() is passed.
     */
    fun create(
        params: AccountCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): AccountCreateResponse

    /**
     * @see [create]
     */
    fun create(
        body: JsonValue,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): AccountCreateResponse = create(AccountCreateParams.builder().body(body).build(), requestOptions)

    /** @see [create] */
    fun create(body: JsonValue): AccountCreateResponse = create(body, RequestOptions.none())

    /** @see [create] */
    fun create(params: AccountCreateParams): AccountCreateResponse = create(params, RequestOptions.none())

    /**
     * Kotlin overload resolution prefers a candidate that needs no default arguments, so
     * retrieve("acc") selects this overload over the ones with defaulted params. Trace:
     * retrieve("acc") calls retrieve("acc", AccountRetrieveParams.none()), which is the
     * two-argument form and again needs no defaults. That calls retrieve("acc", params,
     * RequestOptions.none()), which builds params.toBuilder().accountId("acc").build() and passes
     * it to the abstract retrieve(params, requestOptions). The id argument is set on the builder
     * after the params' own fields are loaded into it.
     */
    fun retrieve(accountId: String): AccountRetrieveResponse = retrieve(accountId, AccountRetrieveParams.none())

    /** @see [retrieve] */
    fun retrieve(
        accountId: String,
        params: AccountRetrieveParams = AccountRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): AccountRetrieveResponse = retrieve(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see [retrieve] */
    fun retrieve(
        accountId: String,
        params: AccountRetrieveParams = AccountRetrieveParams.none(),
    ): AccountRetrieveResponse = retrieve(accountId, params, RequestOptions.none())

    /** @see [retrieve] */
    fun retrieve(
        params: AccountRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): AccountRetrieveResponse

    /** @see [retrieve] */
    fun retrieve(params: AccountRetrieveParams): AccountRetrieveResponse = retrieve(params, RequestOptions.none())

    /** @see [retrieve] */
    fun retrieve(accountId: String, requestOptions: RequestOptions): AccountRetrieveResponse =
        retrieve(accountId, AccountRetrieveParams.none(), requestOptions)

    /**
     * Follows the retrieve pattern: the id-taking forms rebuild the params through
     * toBuilder().accountId(accountId) and end in the abstract update(params, requestOptions).
     * Unlike retrieve, params is always required here, since no overload falls back to an empty
     * AccountUpdateParams.
     */
    fun update(accountId: String, params: AccountUpdateParams): AccountUpdateResponse =
        update(accountId, params, RequestOptions.none())

    /** @see [update] */
    fun update(
        accountId: String,
        params: AccountUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): AccountUpdateResponse = update(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see [update] */
    fun update(params: AccountUpdateParams): AccountUpdateResponse = update(params, RequestOptions.none())

    /** @see [update] */
    fun update(
        params: AccountUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): AccountUpdateResponse

    /**
     * A bare list() call resolves to this overload because it uses no defaults. It passes
     * AccountListParams.none() to the one-argument list(params), which adds RequestOptions.none()
     * and reaches the abstract list(params, requestOptions). To pass only request options with
     * empty params, use list(requestOptions) below.
     */
    fun list(): AccountListResponse = list(AccountListParams.none())

    /** @see [list] */
    fun list(
        params: AccountListParams = AccountListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): AccountListResponse

    /** @see [list] */
    fun list(params: AccountListParams = AccountListParams.none()): AccountListResponse =
        list(params, RequestOptions.none())

    /** @see [list] */
    fun list(requestOptions: RequestOptions): AccountListResponse = list(AccountListParams.none(), requestOptions)

    /**
     * Mirrors create: it accepts either typed params or a raw JsonValue body. A raw body is
     * wrapped with AccountExchangeParams.builder().body(body).build(), and every path, including
     * this one, supplies RequestOptions.none() when options are omitted before reaching the
     * abstract exchange(params, requestOptions).
     */
    fun exchange(params: AccountExchangeParams): AccountExchangeResponse =
        exchange(params, RequestOptions.none())

    /** @see [exchange] */
    fun exchange(
        params: AccountExchangeParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): AccountExchangeResponse

    /**
     * @see [exchange]
     */
    fun exchange(
        body: JsonValue,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): AccountExchangeResponse = exchange(AccountExchangeParams.builder().body(body).build(), requestOptions)

    /** @see [exchange] */
    fun exchange(body: JsonValue): AccountExchangeResponse = exchange(body, RequestOptions.none())

    /**
     * A view of [AccountService] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        // Raw-response view of the transaction-stream sub-service, so code that already works with
        // raw responses can stay in that mode for nested calls.
        fun transactionStream(): TransactionStreamService.WithRawResponse

        // Raw-response view of the details sub-service, paired with the non-raw details accessor
        // on AccountService.
        fun details(): DetailService.WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [AccountService.create].
         */
        @MustBeClosed
        fun create(
            params: AccountCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<AccountCreateResponse>

        /**
         * @see [create]
         */
        @MustBeClosed
        fun create(
            body: JsonValue,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<AccountCreateResponse> =
            create(AccountCreateParams.builder().body(body).build(), requestOptions)

        /** @see [create] */
        @MustBeClosed
        fun create(body: JsonValue): HttpResponseFor<AccountCreateResponse> =
            create(body, RequestOptions.none())

        /** @see [create] */
        @MustBeClosed
        fun create(params: AccountCreateParams): HttpResponseFor<AccountCreateResponse> =
            create(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [AccountService.retrieve].
         */
        @MustBeClosed
        fun retrieve(accountId: String): HttpResponseFor<AccountRetrieveResponse> =
            retrieve(accountId, AccountRetrieveParams.none())

        /** @see [retrieve] */
        @MustBeClosed
        fun retrieve(
            accountId: String,
            params: AccountRetrieveParams = AccountRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<AccountRetrieveResponse> =
            retrieve(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see [retrieve] */
        @MustBeClosed
        fun retrieve(
            accountId: String,
            params: AccountRetrieveParams = AccountRetrieveParams.none(),
        ): HttpResponseFor<AccountRetrieveResponse> =
            retrieve(accountId, params, RequestOptions.none())

        /** @see [retrieve] */
        @MustBeClosed
        fun retrieve(
            params: AccountRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<AccountRetrieveResponse>

        /** @see [retrieve] */
        @MustBeClosed
        fun retrieve(
            params: AccountRetrieveParams
        ): HttpResponseFor<AccountRetrieveResponse> = retrieve(params, RequestOptions.none())

        /** @see [retrieve] */
        @MustBeClosed
        fun retrieve(accountId: String, requestOptions: RequestOptions): HttpResponseFor<AccountRetrieveResponse> =
            retrieve(accountId, AccountRetrieveParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [AccountService.update].
         */
        @MustBeClosed
        fun update(accountId: String, params: AccountUpdateParams): HttpResponseFor<AccountUpdateResponse> =
            update(accountId, params, RequestOptions.none())

        /** @see [update] */
        @MustBeClosed
        fun update(
            accountId: String,
            params: AccountUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<AccountUpdateResponse> =
            update(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see [update] */
        @MustBeClosed
        fun update(params: AccountUpdateParams): HttpResponseFor<AccountUpdateResponse> =
            update(params, RequestOptions.none())

        /** @see [update] */
        @MustBeClosed
        fun update(
            params: AccountUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<AccountUpdateResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [AccountService.list].
         */
        @MustBeClosed
        fun list(): HttpResponseFor<AccountListResponse> = list(AccountListParams.none())

        /** @see [list] */
        @MustBeClosed
        fun list(
            params: AccountListParams = AccountListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<AccountListResponse>

        /** @see [list] */
        @MustBeClosed
        fun list(
            params: AccountListParams = AccountListParams.none()
        ): HttpResponseFor<AccountListResponse> = list(params, RequestOptions.none())

        /** @see [list] */
        @MustBeClosed
        fun list(requestOptions: RequestOptions): HttpResponseFor<AccountListResponse> =
            list(AccountListParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [AccountService.exchange].
         */
        @MustBeClosed
        fun exchange(params: AccountExchangeParams): HttpResponseFor<AccountExchangeResponse> =
            exchange(params, RequestOptions.none())

        /** @see [exchange] */
        @MustBeClosed
        fun exchange(
            params: AccountExchangeParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<AccountExchangeResponse>

        /**
         * @see [exchange]
         */
        @MustBeClosed
        fun exchange(
            body: JsonValue,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<AccountExchangeResponse> =
            exchange(AccountExchangeParams.builder().body(body).build(), requestOptions)

        /** @see [exchange] */
        @MustBeClosed
        fun exchange(body: JsonValue): HttpResponseFor<AccountExchangeResponse> =
            exchange(body, RequestOptions.none())
    }
}

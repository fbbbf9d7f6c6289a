/*
 * Declares the asynchronous contract for five account operations (create, retrieve, update, list
 * and exchange), each returning a CompletableFuture. Every operation has many overloads. All but
 * one per operation are default methods that fill in missing arguments and call the single
 * abstract overload taking a params object and RequestOptions, so an implementation only has to
 * supply those five, plus withRawResponse, withOptions and the two nested-service accessors. The
 * nested WithRawResponse interface repeats the same overload set, with each result wrapped in
 * HttpResponseFor.
 */
package com.lorlevik.api.services.async.elements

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
import com.lorlevik.api.services.async.elements.accounts.DetailServiceAsync
import com.lorlevik.api.services.async.elements.accounts.TransactionStreamServiceAsync
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * The default methods here never perform I/O themselves. They only rebuild arguments and forward
 * them, so any behaviour change, such as headers, retries or parsing, belongs in the abstract
 * overloads an implementation provides. A new convenience overload should likewise end in the
 * abstract params-plus-RequestOptions form, so that both call paths stay identical.
 */
interface AccountServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the provided options applied.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): AccountServiceAsync

    /**
     * Abstract accessor for the nested TransactionStreamServiceAsync. WithRawResponse declares a
     * matching accessor returning TransactionStreamServiceAsync.WithRawResponse, which keeps the
     * typed and raw hierarchies parallel. Adding a nested service means adding it in both places.
     */
    fun transactionStream(): TransactionStreamServiceAsync

    /**
     * Abstract accessor for the nested DetailServiceAsync, paired with the
     * DetailServiceAsync.WithRawResponse accessor in the raw view.
     */
    fun details(): DetailServiceAsync

    /**
     * The single-params form fills in RequestOptions.none(). The JsonValue forms wrap the body
     * with AccountCreateParams.builder().body(body).build(), so a raw JSON body takes the same
     * abstract path as typed params. For example, create(json) goes to create(json, none), which
     * builds params from json and calls the abstract create(params, none).
     */
    fun create(params: AccountCreateParams): CompletableFuture<AccountCreateResponse> =
        create(params, RequestOptions.none())

    /** @see create */
    fun create(
        params: AccountCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AccountCreateResponse>

    /** @see create */
    fun create(
        body: JsonValue,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AccountCreateResponse> =
        create(AccountCreateParams.builder().body(body).build(), requestOptions)

    /** @see create */
    fun create(body: JsonValue): CompletableFuture<AccountCreateResponse> =
        create(body, RequestOptions.none())

    /**
     * The String-only form exists so a bare id resolves to one overload. A call retrieve(id) goes
     * through three hops: it becomes retrieve(id, AccountRetrieveParams.none()), then retrieve(id,
     * none, RequestOptions.none()), which calls toBuilder() on the params, sets accountId to id,
     * builds, and hands the result to the abstract retrieve(params, requestOptions). The id
     * argument is therefore written into the params object last, after anything the caller put
     * there. The (accountId, requestOptions) form pairs the id with empty params.
     */
    fun retrieve(accountId: String): CompletableFuture<AccountRetrieveResponse> =
        retrieve(accountId, AccountRetrieveParams.none())

    /** @see retrieve */
    fun retrieve(
        accountId: String,
        params: AccountRetrieveParams = AccountRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AccountRetrieveResponse> =
        retrieve(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(
        accountId: String,
        params: AccountRetrieveParams = AccountRetrieveParams.none(),
    ): CompletableFuture<AccountRetrieveResponse> =
        retrieve(accountId, params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        params: AccountRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AccountRetrieveResponse>

    /** @see retrieve */
    fun retrieve(params: AccountRetrieveParams): CompletableFuture<AccountRetrieveResponse> =
        retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        accountId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<AccountRetrieveResponse> =
        retrieve(accountId, AccountRetrieveParams.none(), requestOptions)

    /**
     * Unlike retrieve, update has no form that omits params, because AccountUpdateParams has no
     * none() default here. update(id, p) forwards to update(id, p, RequestOptions.none()). That
     * call rebuilds p through toBuilder() with accountId set to id and reaches the abstract
     * update(params, requestOptions). Callers that already set accountId on p can use the
     * params-only forms directly.
     */
    fun update(
        accountId: String,
        params: AccountUpdateParams,
    ): CompletableFuture<AccountUpdateResponse> = update(accountId, params, RequestOptions.none())

    /** @see update */
    fun update(
        accountId: String,
        params: AccountUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AccountUpdateResponse> =
        update(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see update */
    fun update(params: AccountUpdateParams): CompletableFuture<AccountUpdateResponse> =
        update(params, RequestOptions.none())

    /** @see update */
    fun update(
        params: AccountUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AccountUpdateResponse>

    /**
     * Every argument is optional. list() passes AccountListParams.none(), which reaches list(none,
     * RequestOptions.none()) through the one-argument form. list(requestOptions) supplies empty
     * params so that options such as per-call settings can be given without building a params
     * object.
     */
    fun list(): CompletableFuture<AccountListResponse> = list(AccountListParams.none())

    /** @see list */
    fun list(
        params: AccountListParams = AccountListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AccountListResponse>

    /** @see list */
    fun list(
        params: AccountListParams = AccountListParams.none()
    ): CompletableFuture<AccountListResponse> = list(params, RequestOptions.none())

    /** @see list */
    fun list(requestOptions: RequestOptions): CompletableFuture<AccountListResponse> =
        list(AccountListParams.none(), requestOptions)

    /**
     * Mirrors create. Calls accept either typed AccountExchangeParams or a raw JsonValue body,
     * which is wrapped with AccountExchangeParams.builder().body(body).build(). Unlike retrieve
     * and update, no accountId argument is merged in, so any identifying data must travel inside
     * the params or the body. exchange(json) resolves to exchange(json, RequestOptions.none()) and
     * then to the abstract exchange(params, requestOptions).
     */
    fun exchange(params: AccountExchangeParams): CompletableFuture<AccountExchangeResponse> =
        exchange(params, RequestOptions.none())

    /** @see exchange */
    fun exchange(
        params: AccountExchangeParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AccountExchangeResponse>

    /** @see exchange */
    fun exchange(
        body: JsonValue,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AccountExchangeResponse> =
        exchange(AccountExchangeParams.builder().body(body).build(), requestOptions)

    /** @see exchange */
    fun exchange(body: JsonValue): CompletableFuture<AccountExchangeResponse> =
        exchange(body, RequestOptions.none())

    /**
     * A view of [AccountServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the provided options applied.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        // Raw-view accessor for the transaction stream sub-service. It returns that service's own
        // WithRawResponse type, so code that starts from the raw view stays in raw mode when it
        // moves to the nested service.
        fun transactionStream(): TransactionStreamServiceAsync.WithRawResponse

        // Raw-view accessor for the details sub-service, matching details() on the outer
        // interface. Each overload below follows the same defaulting and delegation chain as its
        // counterpart in AccountServiceAsync. Only the future's payload differs, being
        // HttpResponseFor of the same response type.
        fun details(): DetailServiceAsync.WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [AccountServiceAsync.create].
         */
        fun create(
            params: AccountCreateParams
        ): CompletableFuture<HttpResponseFor<AccountCreateResponse>> =
            create(params, RequestOptions.none())

        /** @see create */
        fun create(
            params: AccountCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AccountCreateResponse>>

        /** @see create */
        fun create(
            body: JsonValue,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AccountCreateResponse>> =
            create(AccountCreateParams.builder().body(body).build(), requestOptions)

        /** @see create */
        fun create(
            body: JsonValue
        ): CompletableFuture<HttpResponseFor<AccountCreateResponse>> =
            create(body, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [AccountServiceAsync.retrieve].
         */
        fun retrieve(
            accountId: String
        ): CompletableFuture<HttpResponseFor<AccountRetrieveResponse>> =
            retrieve(accountId, AccountRetrieveParams.none())

        /** @see retrieve */
        fun retrieve(
            accountId: String,
            params: AccountRetrieveParams = AccountRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AccountRetrieveResponse>> =
            retrieve(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see retrieve */
        fun retrieve(
            accountId: String,
            params: AccountRetrieveParams = AccountRetrieveParams.none(),
        ): CompletableFuture<HttpResponseFor<AccountRetrieveResponse>> =
            retrieve(accountId, params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            params: AccountRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AccountRetrieveResponse>>

        /** @see retrieve */
        fun retrieve(
            params: AccountRetrieveParams
        ): CompletableFuture<HttpResponseFor<AccountRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            accountId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<AccountRetrieveResponse>> =
            retrieve(accountId, AccountRetrieveParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [AccountServiceAsync.update].
         */
        fun update(
            accountId: String,
            params: AccountUpdateParams,
        ): CompletableFuture<HttpResponseFor<AccountUpdateResponse>> =
            update(accountId, params, RequestOptions.none())

        /** @see update */
        fun update(
            accountId: String,
            params: AccountUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AccountUpdateResponse>> =
            update(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see update */
        fun update(
            params: AccountUpdateParams
        ): CompletableFuture<HttpResponseFor<AccountUpdateResponse>> =
            update(params, RequestOptions.none())

        /** @see update */
        fun update(
            params: AccountUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AccountUpdateResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [AccountServiceAsync.list].
         */
        fun list(): CompletableFuture<HttpResponseFor<AccountListResponse>> =
            list(AccountListParams.none())

        /** @see list */
        fun list(
            params: AccountListParams = AccountListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AccountListResponse>>

        /** @see list */
        fun list(
            params: AccountListParams = AccountListParams.none()
        ): CompletableFuture<HttpResponseFor<AccountListResponse>> =
            list(params, RequestOptions.none())

        /** @see list */
        fun list(
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<AccountListResponse>> =
            list(AccountListParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [AccountServiceAsync.exchange].
         */
        fun exchange(
            params: AccountExchangeParams
        ): CompletableFuture<HttpResponseFor<AccountExchangeResponse>> =
            exchange(params, RequestOptions.none())

        /** @see exchange */
        fun exchange(
            params: AccountExchangeParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AccountExchangeResponse>>

        /** @see exchange */
        fun exchange(
            body: JsonValue,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AccountExchangeResponse>> =
            exchange(AccountExchangeParams.builder().body(body).build(), requestOptions)

        /** @see exchange */
        fun exchange(
            body: JsonValue
        ): CompletableFuture<HttpResponseFor<AccountExchangeResponse>> =
            exchange(body, RequestOptions.none())
    }
}

/*
 * Declares the blocking API for an account's updates: create, retrieve and list. Each comes in a
 * parsed form and, through WithRawResponse, in a form that returns the HTTP response. Every
 * overload that has a body forwards to the single abstract method for its operation, which takes a
 * params object and RequestOptions; omitted params or options become none(). Overloads that take
 * accountId or updateId as a string set that id on a builder made from params before forwarding,
 * so the string replaces any id already in params. withRawResponse and withOptions hand out
 * further views of the same operations.
 */
package com.lorlevik.api.services.blocking.accounts

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.updates.UpdateCreateParams
import com.lorlevik.api.models.accounts.updates.UpdateCreateResponse
import com.lorlevik.api.models.accounts.updates.UpdateListParams
import com.lorlevik.api.models.accounts.updates.UpdateListResponse
import com.lorlevik.api.models.accounts.updates.UpdateRetrieveParams
import com.lorlevik.api.models.accounts.updates.UpdateRetrieveResponse
import java.util.function.Consumer

/** The updates of an account. */
interface UpdateService {

    /** A view of this service that returns raw HTTP responses. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): UpdateService

    /** Create an update for an account. */
    fun create(accountId: String): UpdateCreateResponse =
        create(accountId, UpdateCreateParams.none())

    /**
     * Sets accountId on a builder made from params and passes the result on to the abstract
     * create(params, requestOptions). Example: create("acc_1", params) addresses account acc_1
     * even if params named another account.
     */
    fun create(
        accountId: String,
        params: UpdateCreateParams = UpdateCreateParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): UpdateCreateResponse =
        create(params.toBuilder().accountId(accountId).build(), requestOptions)

    /**
     * A call that passes accountId and params explicitly resolves here rather than to the overload
     * above, because Kotlin prefers the candidate that needs no default values. It adds
     * RequestOptions.none() and forwards to the three-argument form.
     */
    fun create(
        accountId: String,
        params: UpdateCreateParams = UpdateCreateParams.none(),
    ): UpdateCreateResponse =
        create(accountId, params, RequestOptions.none())

    /**
     * Every other create overload ends here, and implementations send the request from this
     * method. Params must carry accountId by this point, because the implementation checks for it
     * before building the request.
     */
    fun create(
        params: UpdateCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): UpdateCreateResponse

    /**
     * For params that already hold accountId; adds default request options.
     */
    fun create(params: UpdateCreateParams): UpdateCreateResponse =
        create(params, RequestOptions.none())

    /**
     * Creates with an empty params object but caller-supplied request options.
     */
    fun create(accountId: String, requestOptions: RequestOptions): UpdateCreateResponse =
        create(accountId, UpdateCreateParams.none(), requestOptions)

    /** Retrieve an update of an account. */
    fun retrieve(updateId: String, params: UpdateRetrieveParams): UpdateRetrieveResponse =
        retrieve(updateId, params, RequestOptions.none())

    /**
     * Only updateId is taken as a string, so params must still supply accountId. Example:
     * retrieve("upd_9", params with accountId acc_1) ends up addressing update upd_9 of account
     * acc_1.
     */
    fun retrieve(
        updateId: String,
        params: UpdateRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): UpdateRetrieveResponse =
        retrieve(params.toBuilder().updateId(updateId).build(), requestOptions)

    /**
     * Params must already hold both accountId and updateId.
     */
    fun retrieve(params: UpdateRetrieveParams): UpdateRetrieveResponse =
        retrieve(params, RequestOptions.none())

    /**
     * Abstract retrieve that every other retrieve overload reaches.
     */
    fun retrieve(
        params: UpdateRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): UpdateRetrieveResponse

    /** List the updates of an account. */
    fun list(accountId: String): UpdateListResponse = list(accountId, UpdateListParams.none())

    /**
     * Same accountId merge as create: the string overrides any accountId in params, then the call
     * goes to the abstract list.
     */
    fun list(
        accountId: String,
        params: UpdateListParams = UpdateListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): UpdateListResponse =
        list(params.toBuilder().accountId(accountId).build(), requestOptions)

    /**
     * Picked when accountId and params are both passed explicitly; adds RequestOptions.none() and
     * forwards to the form above.
     */
    fun list(
        accountId: String,
        params: UpdateListParams = UpdateListParams.none(),
    ): UpdateListResponse =
        list(accountId, params, RequestOptions.none())

    /**
     * Abstract list that every other list overload reaches.
     */
    fun list(
        params: UpdateListParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): UpdateListResponse

    /**
     * For params that already hold accountId.
     */
    fun list(params: UpdateListParams): UpdateListResponse = list(params, RequestOptions.none())

    /**
     * Lists with empty params but caller-supplied request options.
     */
    fun list(accountId: String, requestOptions: RequestOptions): UpdateListResponse =
        list(accountId, UpdateListParams.none(), requestOptions)

    /** A view of [UpdateService] that returns raw HTTP responses. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** Same as [UpdateService.create], but returns the raw HTTP response. */
        @MustBeClosed
        fun create(accountId: String): HttpResponseFor<UpdateCreateResponse> =
            create(accountId, UpdateCreateParams.none())

        // Raw counterpart of the accountId create. It does the same merge, but returns an
        // HttpResponseFor that the caller must close. MustBeClosed asks Error Prone to flag call
        // sites that do not close it.
        @MustBeClosed
        fun create(
            accountId: String,
            params: UpdateCreateParams = UpdateCreateParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<UpdateCreateResponse> =
            create(params.toBuilder().accountId(accountId).build(), requestOptions)

        // Explicit accountId-and-params call; adds default request options.
        @MustBeClosed
        fun create(
            accountId: String,
            params: UpdateCreateParams = UpdateCreateParams.none(),
        ): HttpResponseFor<UpdateCreateResponse> =
            create(accountId, params, RequestOptions.none())

        // Abstract raw create that the other raw create overloads reach.
        @MustBeClosed
        fun create(
            params: UpdateCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<UpdateCreateResponse>

        // Params must already carry accountId.
        @MustBeClosed
        fun create(params: UpdateCreateParams): HttpResponseFor<UpdateCreateResponse> =
            create(params, RequestOptions.none())

        // Empty params with caller-supplied options.
        @MustBeClosed
        fun create(
            accountId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<UpdateCreateResponse> =
            create(accountId, UpdateCreateParams.none(), requestOptions)

        /** Same as [UpdateService.retrieve], but returns the raw HTTP response. */
        @MustBeClosed
        fun retrieve(
            updateId: String,
            params: UpdateRetrieveParams,
        ): HttpResponseFor<UpdateRetrieveResponse> =
            retrieve(updateId, params, RequestOptions.none())

        // Overlays updateId from the string; accountId must come from params.
        @MustBeClosed
        fun retrieve(
            updateId: String,
            params: UpdateRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<UpdateRetrieveResponse> =
            retrieve(params.toBuilder().updateId(updateId).build(), requestOptions)

        // Params must hold both ids.
        @MustBeClosed
        fun retrieve(params: UpdateRetrieveParams): HttpResponseFor<UpdateRetrieveResponse> =
            retrieve(params, RequestOptions.none())

        // Abstract raw retrieve.
        @MustBeClosed
        fun retrieve(
            params: UpdateRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<UpdateRetrieveResponse>

        /** Same as [UpdateService.list], but returns the raw HTTP response. */
        @MustBeClosed
        fun list(accountId: String): HttpResponseFor<UpdateListResponse> =
            list(accountId, UpdateListParams.none())

        // Overlays accountId from the string onto params, then forwards to the abstract raw list.
        @MustBeClosed
        fun list(
            accountId: String,
            params: UpdateListParams = UpdateListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<UpdateListResponse> =
            list(params.toBuilder().accountId(accountId).build(), requestOptions)

        // Explicit accountId-and-params call; adds default request options.
        @MustBeClosed
        fun list(
            accountId: String,
            params: UpdateListParams = UpdateListParams.none(),
        ): HttpResponseFor<UpdateListResponse> =
            list(accountId, params, RequestOptions.none())

        // Abstract raw list that the other raw list overloads reach.
        @MustBeClosed
        fun list(
            params: UpdateListParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<UpdateListResponse>

        // Params must already carry accountId.
        @MustBeClosed
        fun list(params: UpdateListParams): HttpResponseFor<UpdateListResponse> =
            list(params, RequestOptions.none())

        // Empty params with caller-supplied options.
        @MustBeClosed
        fun list(
            accountId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<UpdateListResponse> =
            list(accountId, UpdateListParams.none(), requestOptions)
    }
}

/*
 * Declares the blocking calls for mortgage accounts with a missing address: updating an account's
 * billing address and listing those accounts. Each call comes as a chain of overloads that fill in
 * defaults and end in one abstract method taking params and RequestOptions, which implementations
 * supply. The nested WithRawResponse mirrors the same chain but returns HttpResponseFor values
 * marked @MustBeClosed, so callers own and must close them. Overloads that take an accountId copy
 * it into the params through toBuilder before delegating.
 */
package com.lorlevik.api.services.blocking.elements.auth

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.auth.mortgageswithmissingaddress.MortgagesWithMissingAddressListParams
import com.lorlevik.api.models.elements.auth.mortgageswithmissingaddress.MortgagesWithMissingAddressListResponse
import com.lorlevik.api.models.elements.auth.mortgageswithmissingaddress.MortgagesWithMissingAddressUpdateParams
import com.lorlevik.api.models.elements.auth.mortgageswithmissingaddress.MortgagesWithMissingAddressUpdateResponse
import java.util.function.Consumer

/**
 * Trace: update("a1", p) calls update("a1", p, RequestOptions.none()), which builds a copy of p
 * with accountId "a1", replacing any accountId p already held, and then calls update(copy,
 * RequestOptions.none()). In the same way, list() ends at
 * list(MortgagesWithMissingAddressListParams.none(), RequestOptions.none()). Only update(params,
 * requestOptions), list(params, requestOptions), withRawResponse and withOptions are left for
 * implementations to provide.
 */
interface MortgagesWithMissingAddressService {

    /**
     * Returns the raw-response view of this service; its methods take the same arguments but
     * return an HttpResponseFor, which the caller owns and has to close.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * The modifier is given a ClientOptions.Builder to change, and the returned service is the one
     * to call for requests that should use those options.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): MortgagesWithMissingAddressService

    /** Update the billing address of a mortgage account */
    fun update(
        accountId: String,
        params: MortgagesWithMissingAddressUpdateParams,
    ): MortgagesWithMissingAddressUpdateResponse =
        update(accountId, params, RequestOptions.none())

    /** @see update */
    fun update(
        accountId: String,
        params: MortgagesWithMissingAddressUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): MortgagesWithMissingAddressUpdateResponse =
        update(params.toBuilder().accountId(accountId).build(), requestOptions)

    /** @see update */
    fun update(
        params: MortgagesWithMissingAddressUpdateParams
    ): MortgagesWithMissingAddressUpdateResponse = update(params, RequestOptions.none())

    /** @see update */
    fun update(
        params: MortgagesWithMissingAddressUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): MortgagesWithMissingAddressUpdateResponse

    /** List accounts that have a missing address */
    fun list(): MortgagesWithMissingAddressListResponse =
        list(MortgagesWithMissingAddressListParams.none())

    /** @see list */
    fun list(
        params: MortgagesWithMissingAddressListParams =
            MortgagesWithMissingAddressListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): MortgagesWithMissingAddressListResponse

    /** @see list */
    fun list(
        params: MortgagesWithMissingAddressListParams =
            MortgagesWithMissingAddressListParams.none()
    ): MortgagesWithMissingAddressListResponse = list(params, RequestOptions.none())

    /** @see list */
    fun list(requestOptions: RequestOptions): MortgagesWithMissingAddressListResponse =
        list(MortgagesWithMissingAddressListParams.none(), requestOptions)

    /**
     * A view of [MortgagesWithMissingAddressService] that provides access to raw HTTP responses for
     * each method.
     */
    interface WithRawResponse {

        // Same role as the outer withOptions but returns a raw-response view. Its update and list
        // overloads chain exactly as the outer ones do, and the error-prone @MustBeClosed check
        // flags callers that leave a returned response unclosed.
        fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): MortgagesWithMissingAddressService.WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [MortgagesWithMissingAddressService.update].
         */
        @MustBeClosed
        fun update(
            accountId: String,
            params: MortgagesWithMissingAddressUpdateParams,
        ): HttpResponseFor<MortgagesWithMissingAddressUpdateResponse> =
            update(accountId, params, RequestOptions.none())

        /** @see update */
        @MustBeClosed
        fun update(
            accountId: String,
            params: MortgagesWithMissingAddressUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<MortgagesWithMissingAddressUpdateResponse> =
            update(params.toBuilder().accountId(accountId).build(), requestOptions)

        /** @see update */
        @MustBeClosed
        fun update(
            params: MortgagesWithMissingAddressUpdateParams
        ): HttpResponseFor<MortgagesWithMissingAddressUpdateResponse> =
            update(params, RequestOptions.none())

        /** @see update */
        @MustBeClosed
        fun update(
            params: MortgagesWithMissingAddressUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<MortgagesWithMissingAddressUpdateResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [MortgagesWithMissingAddressService.list].
         */
        @MustBeClosed
        fun list(): HttpResponseFor<MortgagesWithMissingAddressListResponse> =
            list(MortgagesWithMissingAddressListParams.none())

        /** @see list */
        @MustBeClosed
        fun list(
            params: MortgagesWithMissingAddressListParams =
                MortgagesWithMissingAddressListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<MortgagesWithMissingAddressListResponse>

        /** @see list */
        @MustBeClosed
        fun list(
            params: MortgagesWithMissingAddressListParams =
                MortgagesWithMissingAddressListParams.none()
        ): HttpResponseFor<MortgagesWithMissingAddressListResponse> =
            list(params, RequestOptions.none())

        /** @see list */
        @MustBeClosed
        fun list(
            requestOptions: RequestOptions
        ): HttpResponseFor<MortgagesWithMissingAddressListResponse> =
            list(MortgagesWithMissingAddressListParams.none(), requestOptions)
    }
}

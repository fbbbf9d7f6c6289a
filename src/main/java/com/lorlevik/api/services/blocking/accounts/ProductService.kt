/*
 * Declares the blocking API for an account's products: fetching one product and listing them, each
 * either decoded or, through WithRawResponse, as a raw HTTP response. Every convenience overload
 * fills in defaults or folds an id into the params through toBuilder, then lands on one of the
 * abstract methods taking params and RequestOptions, which an implementation supplies. withOptions
 * returns a separate view built from modified client options and leaves this one as it is. Raw
 * responses are marked MustBeClosed, so the caller owns closing them.
 */
package com.lorlevik.api.services.blocking.accounts

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.products.ProductListParams
import com.lorlevik.api.models.accounts.products.ProductListResponse
import com.lorlevik.api.models.accounts.products.ProductRetrieveParams
import com.lorlevik.api.models.accounts.products.ProductRetrieveResponse
import java.util.function.Consumer

/** The products of an account. */
interface ProductService {

    /** A view of this service that returns raw HTTP responses. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ProductService

    /** Retrieve a product of an account. */
    fun retrieve(prdId: String, params: ProductRetrieveParams): ProductRetrieveResponse =
        retrieve(prdId, params, RequestOptions.none())

    /**
     * Rebuilds params with prdId set from the argument, replacing any prdId the params carried;
     * the account id must still come from params, since ProductServiceImpl rejects a request
     * missing either id.
     */
    fun retrieve(
        prdId: String,
        params: ProductRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ProductRetrieveResponse =
        retrieve(params.toBuilder().prdId(prdId).build(), requestOptions)

    /**
     * Sends params with no per-call request options, so both ids have to be on params already.
     */
    fun retrieve(params: ProductRetrieveParams): ProductRetrieveResponse =
        retrieve(params, RequestOptions.none())

    /**
     * The one abstract retrieve that every overload above ends in; implementations build and send
     * the request here.
     */
    fun retrieve(
        params: ProductRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ProductRetrieveResponse

    /** List the products of an account. */
    fun list(accountId: String): ProductListResponse = list(accountId, ProductListParams.none())

    /**
     * Folds accountId into params through its builder, so the argument wins over any account id
     * set on params; with both defaults, a bare id such as "acc_1" becomes
     * ProductListParams.none() carrying accountId acc_1.
     */
    fun list(
        accountId: String,
        params: ProductListParams = ProductListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ProductListResponse =
        list(params.toBuilder().accountId(accountId).build(), requestOptions)

    /**
     * Forwards to the three-argument form with request options fixed to none.
     */
    fun list(
        accountId: String,
        params: ProductListParams = ProductListParams.none(),
    ): ProductListResponse =
        list(accountId, params, RequestOptions.none())

    /**
     * Abstract list that all list overloads reach; params must already hold the account id, which
     * the implementation checks before sending.
     */
    fun list(
        params: ProductListParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ProductListResponse

    /**
     * With default request options, params alone must supply the account id.
     */
    fun list(params: ProductListParams): ProductListResponse = list(params, RequestOptions.none())

    /**
     * Lets a caller pass request options without building params; the params start empty apart
     * from the account id.
     */
    fun list(accountId: String, requestOptions: RequestOptions): ProductListResponse =
        list(accountId, ProductListParams.none(), requestOptions)

    /** A view of [ProductService] that returns raw HTTP responses. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** Same as [ProductService.retrieve], but returns the raw HTTP response. */
        @MustBeClosed
        fun retrieve(
            prdId: String,
            params: ProductRetrieveParams,
        ): HttpResponseFor<ProductRetrieveResponse> =
            retrieve(prdId, params, RequestOptions.none())

        // Like the decoded form, rebuilds params with prdId taken from the argument; the returned
        // response is the caller's to close.
        @MustBeClosed
        fun retrieve(
            prdId: String,
            params: ProductRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ProductRetrieveResponse> =
            retrieve(params.toBuilder().prdId(prdId).build(), requestOptions)

        // Uses default request options; params must carry both the account id and prdId.
        @MustBeClosed
        fun retrieve(params: ProductRetrieveParams): HttpResponseFor<ProductRetrieveResponse> =
            retrieve(params, RequestOptions.none())

        // Abstract raw retrieve that the overloads above delegate to; the decoded retrieve in
        // ProductServiceImpl is this call followed by parse.
        @MustBeClosed
        fun retrieve(
            params: ProductRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ProductRetrieveResponse>

        /** Same as [ProductService.list], but returns the raw HTTP response. */
        @MustBeClosed
        fun list(accountId: String): HttpResponseFor<ProductListResponse> =
            list(accountId, ProductListParams.none())

        // Puts accountId into params through the builder, overriding any account id params held,
        // then delegates to the abstract raw list.
        @MustBeClosed
        fun list(
            accountId: String,
            params: ProductListParams = ProductListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ProductListResponse> =
            list(params.toBuilder().accountId(accountId).build(), requestOptions)

        // Fixes request options to none and forwards to the three-argument form.
        @MustBeClosed
        fun list(
            accountId: String,
            params: ProductListParams = ProductListParams.none(),
        ): HttpResponseFor<ProductListResponse> =
            list(accountId, params, RequestOptions.none())

        // Abstract raw list; the implementation returns a response whose parse step decodes the
        // body and validates it when enabled.
        @MustBeClosed
        fun list(
            params: ProductListParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ProductListResponse>

        // Default request options; params have to supply the account id.
        @MustBeClosed
        fun list(params: ProductListParams): HttpResponseFor<ProductListResponse> =
            list(params, RequestOptions.none())

        // Request options without params: starts from empty list params that carry only the
        // account id.
        @MustBeClosed
        fun list(
            accountId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<ProductListResponse> =
            list(accountId, ProductListParams.none(), requestOptions)
    }
}

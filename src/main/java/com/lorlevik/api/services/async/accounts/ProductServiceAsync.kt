/*
 * Declares the asynchronous product operations for accounts: fetching one product and listing an
 * account's products, each answered with a CompletableFuture. Every convenience overload only
 * fills in defaults and funnels into one abstract method per operation, retrieve(params,
 * requestOptions) or list(params, requestOptions), which an implementing class must supply. Path
 * identifiers passed as separate arguments are written into the params builder before that call.
 * WithRawResponse repeats the same overload chain but yields HttpResponseFor wrappers, and both
 * views offer withOptions to derive a reconfigured service.
 */
package com.lorlevik.api.services.async.accounts

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.products.ProductListParams
import com.lorlevik.api.models.accounts.products.ProductListResponse
import com.lorlevik.api.models.accounts.products.ProductRetrieveParams
import com.lorlevik.api.models.accounts.products.ProductRetrieveResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Implementations only need the two abstract methods plus withRawResponse and withOptions, since
 * every other member has a body that delegates to them.
 */
interface ProductServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ProductServiceAsync

    /**
     * This two-argument form passes RequestOptions.none() explicitly and forwards to the
     * three-argument overload below.
     */
    fun retrieve(
        prdId: String,
        params: ProductRetrieveParams,
    ): CompletableFuture<ProductRetrieveResponse> = retrieve(prdId, params, RequestOptions.none())

    /**
     * The abstract retrieve takes only params, so prdId is set through params.toBuilder() and a
     * newly built params object is passed on.
     */
    fun retrieve(
        prdId: String,
        params: ProductRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ProductRetrieveResponse> =
        retrieve(params.toBuilder().prdId(prdId).build(), requestOptions)

    /**
     * This suits callers whose params already hold the product id, since nothing here sets one.
     */
    fun retrieve(params: ProductRetrieveParams): CompletableFuture<ProductRetrieveResponse> =
        retrieve(params, RequestOptions.none())

    /**
     * Every retrieve overload in this interface ends here, so request building and sending live
     * entirely in the implementation of this method.
     */
    fun retrieve(
        params: ProductRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ProductRetrieveResponse>

    /**
     * ProductListParams.none() stands in for params, so listing needs only the account id, for
     * example list(accountId) resolves to list(accountId, none(), none()).
     */
    fun list(accountId: String): CompletableFuture<ProductListResponse> =
        list(accountId, ProductListParams.none())

    /**
     * The accountId argument is written into the params builder, so the abstract list receives it
     * only as part of params.
     */
    fun list(
        accountId: String,
        params: ProductListParams = ProductListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ProductListResponse> =
        list(params.toBuilder().accountId(accountId).build(), requestOptions)

    /**
     * RequestOptions.none() is filled in here before forwarding to the three-argument overload
     * above.
     */
    fun list(
        accountId: String,
        params: ProductListParams = ProductListParams.none(),
    ): CompletableFuture<ProductListResponse> = list(accountId, params, RequestOptions.none())

    /**
     * Every list overload in this interface ends here, just as retrieve does above.
     */
    fun list(
        params: ProductListParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ProductListResponse>

    fun list(params: ProductListParams): CompletableFuture<ProductListResponse> =
        list(params, RequestOptions.none())

    /**
     * This keeps custom request options usable without params, by filling in
     * ProductListParams.none().
     */
    fun list(
        accountId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<ProductListResponse> =
        list(accountId, ProductListParams.none(), requestOptions)

    /**
     * A view of [ProductServiceAsync] that provides access to raw HTTP responses for each method.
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
         * [ProductServiceAsync.retrieve].
         */
        fun retrieve(
            prdId: String,
            params: ProductRetrieveParams,
        ): CompletableFuture<HttpResponseFor<ProductRetrieveResponse>> =
            retrieve(prdId, params, RequestOptions.none())

        // As in the outer interface, prdId travels to the abstract raw retrieve inside a rebuilt
        // params object.
        fun retrieve(
            prdId: String,
            params: ProductRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ProductRetrieveResponse>> =
            retrieve(params.toBuilder().prdId(prdId).build(), requestOptions)

        // Only RequestOptions.none() is added, so params must already identify the product.
        fun retrieve(
            params: ProductRetrieveParams
        ): CompletableFuture<HttpResponseFor<ProductRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        // The raw retrieve chain ends here, and the future holds an HttpResponseFor rather than
        // the parsed response alone.
        fun retrieve(
            params: ProductRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ProductRetrieveResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ProductServiceAsync.list].
         */
        fun list(accountId: String): CompletableFuture<HttpResponseFor<ProductListResponse>> =
            list(accountId, ProductListParams.none())

        // accountId is merged into params via toBuilder before the abstract raw list is called.
        fun list(
            accountId: String,
            params: ProductListParams = ProductListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ProductListResponse>> =
            list(params.toBuilder().accountId(accountId).build(), requestOptions)

        // RequestOptions.none() is filled in before forwarding to the three-argument raw list.
        fun list(
            accountId: String,
            params: ProductListParams = ProductListParams.none(),
        ): CompletableFuture<HttpResponseFor<ProductListResponse>> =
            list(accountId, params, RequestOptions.none())

        // The raw list chain ends here, and the implementation supplies the HTTP call.
        fun list(
            params: ProductListParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ProductListResponse>>

        // Only default request options are added; params are passed on unchanged.
        fun list(
            params: ProductListParams
        ): CompletableFuture<HttpResponseFor<ProductListResponse>> =
            list(params, RequestOptions.none())

        // ProductListParams.none() is filled in so that custom options can be passed with just an
        // account id.
        fun list(
            accountId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<ProductListResponse>> =
            list(accountId, ProductListParams.none(), requestOptions)
    }
}

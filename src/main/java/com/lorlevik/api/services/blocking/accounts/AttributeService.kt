package com.lorlevik.api.services.blocking.accounts

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.accounts.attributes.AttributeCreateParams
import com.lorlevik.api.models.accounts.attributes.AttributeCreateResponse
import com.lorlevik.api.models.accounts.attributes.AttributeListParams
import com.lorlevik.api.models.accounts.attributes.AttributeListResponse
import com.lorlevik.api.models.accounts.attributes.AttributeRetrieveParams
import com.lorlevik.api.models.accounts.attributes.AttributeRetrieveResponse
import java.util.function.Consumer

/**
 * Creates, retrieves and lists attributes on an account.
 */
interface AttributeService {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): AttributeService

    /**
     * Creates attributes on the given account.
     */
    fun create(accountId: String, params: AttributeCreateParams): AttributeCreateResponse =
        create(accountId, params, RequestOptions.none())

    /**
     * Creates attributes on the given account.
     */
    fun create(
        accountId: String,
        params: AttributeCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): AttributeCreateResponse = create(params.toBuilder().accountId(accountId).build(), requestOptions)

    /**
     * Creates attributes on an account.
     */
    fun create(params: AttributeCreateParams): AttributeCreateResponse =
        create(params, RequestOptions.none())

    /**
     * Creates attributes on an account.
     */
    fun create(
        params: AttributeCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): AttributeCreateResponse

    /**
     * Gets details on a specific attribute.
     */
    fun retrieve(accAttrId: String, params: AttributeRetrieveParams): AttributeRetrieveResponse =
        retrieve(accAttrId, params, RequestOptions.none())

    /**
     * Gets details on a specific attribute.
     */
    fun retrieve(
        accAttrId: String,
        params: AttributeRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): AttributeRetrieveResponse = retrieve(params.toBuilder().accAttrId(accAttrId).build(), requestOptions)

    /**
     * Gets details on a specific attribute.
     */
    fun retrieve(params: AttributeRetrieveParams): AttributeRetrieveResponse =
        retrieve(params, RequestOptions.none())

    /**
     * Gets details on a specific attribute.
     */
    fun retrieve(
        params: AttributeRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): AttributeRetrieveResponse

    /**
     * Gets a list of account attributes.
     */
    fun list(accountId: String): AttributeListResponse = list(accountId, AttributeListParams.none())

    /**
     * Gets a list of account attributes.
     */
    fun list(
        accountId: String,
        params: AttributeListParams = AttributeListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): AttributeListResponse = list(params.toBuilder().accountId(accountId).build(), requestOptions)

    /**
     * Gets a list of account attributes.
     */
    fun list(
        accountId: String,
        params: AttributeListParams = AttributeListParams.none(),
    ): AttributeListResponse = list(accountId, params, RequestOptions.none())

    /**
     * Gets a list of account attributes.
     */
    fun list(
        params: AttributeListParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): AttributeListResponse

    /**
     * Gets a list of account attributes.
     */
    fun list(params: AttributeListParams): AttributeListResponse = list(params, RequestOptions.none())

    /**
     * Gets a list of account attributes.
     */
    fun list(
        accountId: String,
        requestOptions: RequestOptions,
    ): AttributeListResponse = list(accountId, AttributeListParams.none(), requestOptions)

    /**
     * A view of [AttributeService] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [AttributeService.create].
         */
        @MustBeClosed
        fun create(
            accountId: String,
            params: AttributeCreateParams,
        ): HttpResponseFor<AttributeCreateResponse> = create(accountId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [AttributeService.create].
         */
        @MustBeClosed
        fun create(
            accountId: String,
            params: AttributeCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<AttributeCreateResponse> =
            create(params.toBuilder().accountId(accountId).build(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [AttributeService.create].
         */
        @MustBeClosed
        fun create(params: AttributeCreateParams): HttpResponseFor<AttributeCreateResponse> =
            create(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [AttributeService.create].
         */
        @MustBeClosed
        fun create(
            params: AttributeCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<AttributeCreateResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [AttributeService.retrieve].
         */
        @MustBeClosed
        fun retrieve(
            accAttrId: String,
            params: AttributeRetrieveParams,
        ): HttpResponseFor<AttributeRetrieveResponse> = retrieve(accAttrId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [AttributeService.retrieve].
         */
        @MustBeClosed
        fun retrieve(
            accAttrId: String,
            params: AttributeRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<AttributeRetrieveResponse> =
            retrieve(params.toBuilder().accAttrId(accAttrId).build(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [AttributeService.retrieve].
         */
        @MustBeClosed
        fun retrieve(params: AttributeRetrieveParams): HttpResponseFor<AttributeRetrieveResponse> =
            retrieve(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [AttributeService.retrieve].
         */
        @MustBeClosed
        fun retrieve(
            params: AttributeRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<AttributeRetrieveResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [AttributeService.list].
         */
        @MustBeClosed
        fun list(accountId: String): HttpResponseFor<AttributeListResponse> =
            list(accountId, AttributeListParams.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [AttributeService.list].
         */
        @MustBeClosed
        fun list(
            accountId: String,
            params: AttributeListParams = AttributeListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<AttributeListResponse> = list(params.toBuilder().accountId(accountId).build(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [AttributeService.list].
         */
        @MustBeClosed
        fun list(
            accountId: String,
            params: AttributeListParams = AttributeListParams.none(),
        ): HttpResponseFor<AttributeListResponse> = list(accountId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [AttributeService.list].
         */
        @MustBeClosed
        fun list(
            params: AttributeListParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<AttributeListResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [AttributeService.list].
         */
        @MustBeClosed
        fun list(params: AttributeListParams): HttpResponseFor<AttributeListResponse> =
            list(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [AttributeService.list].
         */
        @MustBeClosed
        fun list(
            accountId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<AttributeListResponse> = list(accountId, AttributeListParams.none(), requestOptions)
    }
}

package com.lorlevik.api.services.async.elements

import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.config.ConfigListParams
import com.lorlevik.api.models.elements.config.ConfigListResponse
import com.lorlevik.api.models.elements.config.ConfigRetrieveParams
import com.lorlevik.api.models.elements.config.ConfigRetrieveResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

interface ConfigServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ConfigServiceAsync

    /** Retrieves the Elements config with the given ID. */
    fun retrieve(pkElemId: String): CompletableFuture<ConfigRetrieveResponse> =
        retrieve(pkElemId, ConfigRetrieveParams.none())

    /** @see retrieve */
    fun retrieve(
        pkElemId: String,
        params: ConfigRetrieveParams = ConfigRetrieveParams.none(),
    ): CompletableFuture<ConfigRetrieveResponse> = retrieve(pkElemId, params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        pkElemId: String,
        params: ConfigRetrieveParams = ConfigRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ConfigRetrieveResponse> =
        retrieve(params.toBuilder().pkElemId(pkElemId).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(
        params: ConfigRetrieveParams
    ): CompletableFuture<ConfigRetrieveResponse> = retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        params: ConfigRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ConfigRetrieveResponse>

    /** @see retrieve */
    fun retrieve(
        pkElemId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<ConfigRetrieveResponse> =
        retrieve(pkElemId, ConfigRetrieveParams.none(), requestOptions)

    /** Lists the Elements configs. */
    fun list(): CompletableFuture<ConfigListResponse> = list(ConfigListParams.none())

    /** @see list */
    fun list(
        params: ConfigListParams = ConfigListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ConfigListResponse>

    /** @see list */
    fun list(
        params: ConfigListParams = ConfigListParams.none()
    ): CompletableFuture<ConfigListResponse> = list(params, RequestOptions.none())

    /** @see list */
    fun list(requestOptions: RequestOptions): CompletableFuture<ConfigListResponse> =
        list(ConfigListParams.none(), requestOptions)

    /**
     * A view of [ConfigServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ConfigServiceAsync.retrieve].
         */
        fun retrieve(
            pkElemId: String
        ): CompletableFuture<HttpResponseFor<ConfigRetrieveResponse>> =
            retrieve(pkElemId, ConfigRetrieveParams.none())

        /** @see retrieve */
        fun retrieve(
            pkElemId: String,
            params: ConfigRetrieveParams = ConfigRetrieveParams.none(),
        ): CompletableFuture<HttpResponseFor<ConfigRetrieveResponse>> =
            retrieve(pkElemId, params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            pkElemId: String,
            params: ConfigRetrieveParams = ConfigRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ConfigRetrieveResponse>> =
            retrieve(params.toBuilder().pkElemId(pkElemId).build(), requestOptions)

        /** @see retrieve */
        fun retrieve(
            params: ConfigRetrieveParams
        ): CompletableFuture<HttpResponseFor<ConfigRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            params: ConfigRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ConfigRetrieveResponse>>

        /** @see retrieve */
        fun retrieve(
            pkElemId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<ConfigRetrieveResponse>> =
            retrieve(pkElemId, ConfigRetrieveParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ConfigServiceAsync.list].
         */
        fun list(): CompletableFuture<HttpResponseFor<ConfigListResponse>> =
            list(ConfigListParams.none())

        /** @see list */
        fun list(
            params: ConfigListParams = ConfigListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ConfigListResponse>>

        /** @see list */
        fun list(
            params: ConfigListParams = ConfigListParams.none()
        ): CompletableFuture<HttpResponseFor<ConfigListResponse>> =
            list(params, RequestOptions.none())

        /** @see list */
        fun list(
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<ConfigListResponse>> =
            list(ConfigListParams.none(), requestOptions)
    }
}

package com.lorlevik.api.services.blocking.elements

import com.google.errorprone.annotations.MustBeClosed
import com.lorlevik.api.core.ClientOptions
import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.elements.config.ConfigListParams
import com.lorlevik.api.models.elements.config.ConfigListResponse
import com.lorlevik.api.models.elements.config.ConfigRetrieveParams
import com.lorlevik.api.models.elements.config.ConfigRetrieveResponse
import java.util.function.Consumer

interface ConfigService {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ConfigService

    /** Retrieves the configuration for the given element id. */
    fun retrieve(pkElemId: String): ConfigRetrieveResponse =
        retrieve(pkElemId, ConfigRetrieveParams.none())

    /** @see retrieve */
    fun retrieve(
        pkElemId: String,
        params: ConfigRetrieveParams = ConfigRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ConfigRetrieveResponse = retrieve(params.toBuilder().pkElemId(pkElemId).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(
        pkElemId: String,
        params: ConfigRetrieveParams = ConfigRetrieveParams.none(),
    ): ConfigRetrieveResponse = retrieve(pkElemId, params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        params: ConfigRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ConfigRetrieveResponse

    /** @see retrieve */
    fun retrieve(params: ConfigRetrieveParams): ConfigRetrieveResponse =
        retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(pkElemId: String, requestOptions: RequestOptions): ConfigRetrieveResponse =
        retrieve(pkElemId, ConfigRetrieveParams.none(), requestOptions)

    /** Lists the configuration elements. */
    fun list(): ConfigListResponse = list(ConfigListParams.none())

    /** @see list */
    fun list(
        params: ConfigListParams = ConfigListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ConfigListResponse

    /** @see list */
    fun list(params: ConfigListParams = ConfigListParams.none()): ConfigListResponse =
        list(params, RequestOptions.none())

    /** @see list */
    fun list(requestOptions: RequestOptions): ConfigListResponse =
        list(ConfigListParams.none(), requestOptions)

    /**
     * A view of [ConfigService] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ConfigService.retrieve].
         */
        @MustBeClosed
        fun retrieve(pkElemId: String): HttpResponseFor<ConfigRetrieveResponse> =
            retrieve(pkElemId, ConfigRetrieveParams.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            pkElemId: String,
            params: ConfigRetrieveParams = ConfigRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ConfigRetrieveResponse> = retrieve(params.toBuilder().pkElemId(pkElemId).build(), requestOptions)

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            pkElemId: String,
            params: ConfigRetrieveParams = ConfigRetrieveParams.none(),
        ): HttpResponseFor<ConfigRetrieveResponse> =
            retrieve(pkElemId, params, RequestOptions.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            params: ConfigRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ConfigRetrieveResponse>

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            params: ConfigRetrieveParams
        ): HttpResponseFor<ConfigRetrieveResponse> = retrieve(params, RequestOptions.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            pkElemId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<ConfigRetrieveResponse> =
            retrieve(pkElemId, ConfigRetrieveParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ConfigService.list].
         */
        @MustBeClosed
        fun list(): HttpResponseFor<ConfigListResponse> = list(ConfigListParams.none())

        /** @see list */
        @MustBeClosed
        fun list(
            params: ConfigListParams = ConfigListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ConfigListResponse>

        /** @see list */
        @MustBeClosed
        fun list(
            params: ConfigListParams = ConfigListParams.none()
        ): HttpResponseFor<ConfigListResponse> = list(params, RequestOptions.none())

        /** @see list */
        @MustBeClosed
        fun list(requestOptions: RequestOptions): HttpResponseFor<ConfigListResponse> =
            list(ConfigListParams.none(), requestOptions)
    }
}

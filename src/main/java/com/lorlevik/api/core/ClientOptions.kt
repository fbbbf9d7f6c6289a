/*
 * Holds the settings one client and its services read on each request: the HTTP client, JSON
 * mapper, base URL, API key, security options, default headers and response-validation flag.
 * Instances are fixed once built. The only way to change them is toBuilder, then edit, then build,
 * which yields a new instance.
 */
package com.lorlevik.api.core

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.kotlinModule
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.HttpClient

class ClientOptions
private constructor(
    private val httpClient: HttpClient,
    private val jsonMapper: JsonMapper,
    private val baseUrl: String,
    @get:JvmName("apiKey") val apiKey: String?,
    @get:JvmName("securityOptions") val securityOptions: SecurityOptions,
    @get:JvmName("headers") val headers: Headers,
    @get:JvmName("responseValidation") val responseValidation: Boolean,
) {

    fun httpClient(): HttpClient = httpClient

    fun jsonMapper(): JsonMapper = jsonMapper

    fun baseUrl(): String = baseUrl

    fun toBuilder() = Builder().from(this)

    /** Releases the HTTP client's connections and threads. */
    fun close() = httpClient.close()

    companion object {

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {

        private var httpClient: HttpClient? = null
        /**
         * The default mapper ignores JSON properties it has no field for, instead of failing on
         * them.
         */
        private var jsonMapper: JsonMapper =
            JsonMapper.builder()
                .addModule(kotlinModule())
                .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
                .build()
        private var baseUrl: String? = null
        private var apiKey: String? = null
        private var securityOptions: SecurityOptions = SecurityOptions.all()
        private var headers: Headers.Builder = Headers.builder()
        private var responseValidation: Boolean = false

        internal fun from(clientOptions: ClientOptions) = apply {
            // The HttpClient reference is carried over, not rebuilt. Every options value derived
            // from this one shares it, and close on any of them closes it for all.
            httpClient = clientOptions.httpClient
            jsonMapper = clientOptions.jsonMapper
            baseUrl = clientOptions.baseUrl
            apiKey = clientOptions.apiKey
            securityOptions = clientOptions.securityOptions
            headers = clientOptions.headers.toBuilder()
            responseValidation = clientOptions.responseValidation
        }

        fun httpClient(httpClient: HttpClient) = apply { this.httpClient = httpClient }

        fun baseUrl(baseUrl: String) = apply { this.baseUrl = baseUrl }

        fun apiKey(apiKey: String?) = apply { this.apiKey = apiKey }

        fun securityOptions(securityOptions: SecurityOptions) = apply { this.securityOptions = securityOptions }

        fun putHeader(name: String, value: String) = apply { headers.put(name, value) }

        fun responseValidation(responseValidation: Boolean) = apply { this.responseValidation = responseValidation }

        /**
         * Throws IllegalStateException through checkRequired when httpClient or baseUrl was never
         * set. apiKey may stay null, and then no bearer header is added.
         */
        fun build() =
            ClientOptions(
                checkRequired("httpClient", httpClient),
                jsonMapper,
                checkRequired("baseUrl", baseUrl).trimEnd('/'),
                apiKey,
                securityOptions,
                headers.build(),
                responseValidation,
            )
    }
}

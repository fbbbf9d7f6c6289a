package com.lorlevik.api.client.okhttp

import com.lorlevik.api.client.MethodClient
import com.lorlevik.api.client.MethodClientImpl
import com.lorlevik.api.core.ClientOptions

/** Creates a [MethodClient] (and through [MethodClient.async] the async one) that sends on OkHttp. */
class MethodOkHttpClient private constructor() {

    companion object {

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {

        private var clientOptions: ClientOptions.Builder = ClientOptions.builder()

        /** The API's base URL, e.g. `http://127.0.0.1:4010` for the stub server. */
        fun baseUrl(baseUrl: String) = apply { clientOptions.baseUrl(baseUrl) }

        /** The secret key sent as `Authorization: Bearer <apiKey>`. */
        fun apiKey(apiKey: String) = apply { clientOptions.apiKey(apiKey) }

        fun putHeader(name: String, value: String) = apply { clientOptions.putHeader(name, value) }

        fun responseValidation(responseValidation: Boolean) = apply {
            clientOptions.responseValidation(responseValidation)
        }

        fun build(): MethodClient = MethodClientImpl(clientOptions.httpClient(OkHttpClient.builder().build()).build())
    }
}

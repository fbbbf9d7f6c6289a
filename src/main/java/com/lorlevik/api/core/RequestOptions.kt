/*
 * Carries per-request settings, here only whether responses are validated, where null means unset.
 * applyDefaults merges a request's own options over a fallback, keeping its own value whenever it
 * is set.
 */
package com.lorlevik.api.core

class RequestOptions private constructor(@get:JvmName("responseValidation") val responseValidation: Boolean?) {

    /**
     * Example: null over a fallback of true yields true; false over a fallback of true stays
     * false.
     */
    fun applyDefaults(options: RequestOptions): RequestOptions =
        RequestOptions(responseValidation ?: options.responseValidation)

    override fun toString() = "RequestOptions{responseValidation=$responseValidation}"

    companion object {

        /**
         * Shared instance with validation unset, returned by none().
         */
        private val NONE = builder().build()

        @JvmStatic fun none() = NONE

        @JvmStatic
        internal fun from(clientOptions: ClientOptions): RequestOptions =
            builder().responseValidation(clientOptions.responseValidation).build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {

        private var responseValidation: Boolean? = null

        fun responseValidation(responseValidation: Boolean) = apply { this.responseValidation = responseValidation }

        fun build() = RequestOptions(responseValidation)
    }
}

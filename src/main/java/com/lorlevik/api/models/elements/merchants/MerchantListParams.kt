/*
 * Carries only extra headers and query params for listing merchants; no path id or body is
 * involved. Builder gathers them, build() fixes them, and none() is the case with nothing added.
 */
package com.lorlevik.api.models.elements.merchants

import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams

/** List Element merchants; filters go in as query params. */
class MerchantListParams
private constructor(
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    override fun _headers(): Headers = additionalHeaders

    override fun _queryParams(): QueryParams = additionalQueryParams

    fun toBuilder() = Builder().from(this)

    companion object {

        // Each call builds a new instance from a fresh Builder with no header or query param put.
        @JvmStatic fun none(): MerchantListParams = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {

        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        /**
         * Used by toBuilder(): it turns the stored headers and query params back into builders so
         * more entries can be put.
         */
        internal fun from(params: MerchantListParams) = apply {
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        fun build() = MerchantListParams(additionalHeaders.build(), additionalQueryParams.build())
    }
}

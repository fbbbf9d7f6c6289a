/*
 * Holds the extra headers and query params for a bin listing, which takes no path ids or body.
 * Instances come from Builder, and none() builds one with nothing put into either set.
 */
package com.lorlevik.api.models.bins

import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams

/** Lists bins. */
class BinListParams
private constructor(
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    override fun _headers(): Headers = additionalHeaders

    override fun _queryParams(): QueryParams = additionalQueryParams

    fun toBuilder() = Builder().from(this)

    companion object {

        // For callers with nothing to add; each call returns a new instance from a fresh Builder.
        @JvmStatic fun none(): BinListParams = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {

        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        /**
         * Reopens an instance for editing by turning its built headers and query params back into
         * builders.
         */
        internal fun from(params: BinListParams) = apply {
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        fun build() = BinListParams(additionalHeaders.build(), additionalQueryParams.build())
    }
}

/*
 * Holds only extra headers and query params for listing entities; there is no path id or body.
 * Builder collects them, build() fixes them into Headers and QueryParams, and none() covers a
 * request with nothing extra.
 */
package com.lorlevik.api.models.entities

import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams

/** Lists entities; filters go in as query params. */
class EntityListParams
private constructor(
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    override fun _headers(): Headers = additionalHeaders

    override fun _queryParams(): QueryParams = additionalQueryParams

    fun toBuilder() = Builder().from(this)

    companion object {

        // Returns a new instance per call, built from a fresh Builder with nothing put.
        @JvmStatic fun none(): EntityListParams = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {

        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        /**
         * Reached through toBuilder(); it turns the stored headers and query params back into
         * builders so more can be added.
         */
        internal fun from(params: EntityListParams) = apply {
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        fun build() = EntityListParams(additionalHeaders.build(), additionalQueryParams.build())
    }
}

/*
 * Holds a JSON body plus extra headers and query parameters, immutable once built. The builder
 * starts the body as an empty JSON object, so build() needs no input and _body() always has a
 * value; toBuilder copies headers and query parameters into fresh builders.
 */
package com.lorlevik.api.models.accounts

import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams

/** Create an account for an entity. */
class AccountCreateParams
private constructor(
    private val body: JsonValue,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun _body(): JsonValue = body

    override fun _headers(): Headers = additionalHeaders

    override fun _queryParams(): QueryParams = additionalQueryParams

    fun toBuilder() = Builder().from(this)

    companion object {

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {

        private var body: JsonValue = JsonValue.from(emptyMap<String, Any>())
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        internal fun from(params: AccountCreateParams) = apply {
            // The body object itself is shared with the source instance.
            body = params.body
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        /**
         * Replaces the whole body; nothing merges with an earlier one.
         */
        fun body(body: JsonValue) = apply { this.body = body }

        /**
         * Appends; repeating a name keeps every value rather than replacing it.
         */
        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        fun build() =
            AccountCreateParams(
                body,
                additionalHeaders.build(),
                additionalQueryParams.build(),
            )
    }
}

/*
 * Holds an optional account id for path parameter 0, an optional JSON body, and extra headers and
 * query parameters. Unlike AccountCreateParams the body has no default, so _body() is empty until
 * one is set, and none() builds an instance with nothing set. toBuilder carries the same body
 * object and fresh header and query builders.
 */
package com.lorlevik.api.models.accounts.payoffs

import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import java.util.Optional

/** Create a payoff on an account. */
class PayoffCreateParams
private constructor(
    private val accountId: String?,
    private val body: JsonValue?,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun accountId(): Optional<String> = Optional.ofNullable(accountId)

    fun _body(): Optional<JsonValue> = Optional.ofNullable(body)

    // Only index 0 is defined; it returns the account id or "" when unset, and every other index
    // returns "". Example: id "a1" gives "a1" for 0 and "" for 1.
    fun _pathParam(index: Int): String =
        when (index) {
            0 -> accountId ?: ""
            else -> ""
        }

    override fun _headers(): Headers = additionalHeaders

    override fun _queryParams(): QueryParams = additionalQueryParams

    fun toBuilder() = Builder().from(this)

    companion object {

        @JvmStatic fun none(): PayoffCreateParams = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {

        private var accountId: String? = null
        private var body: JsonValue? = null
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        internal fun from(params: PayoffCreateParams) = apply {
            accountId = params.accountId
            body = params.body
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun accountId(accountId: String?) = apply { this.accountId = accountId }

        /**
         * Takes a non-null value, so a builder cannot clear a body once set; only a builder that
         * never set one yields an empty _body().
         */
        fun body(body: JsonValue) = apply { this.body = body }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        fun build() =
            PayoffCreateParams(
                accountId,
                body,
                additionalHeaders.build(),
                additionalQueryParams.build(),
            )
    }
}

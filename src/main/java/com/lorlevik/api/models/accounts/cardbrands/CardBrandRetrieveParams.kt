/*
 * Pairs an account id with cbrdId as path parameters 0 and 1, alongside extra headers and query
 * parameters, all immutable once built. Missing ids are allowed: getters report them as empty
 * Optionals and _pathParam as an empty string. toBuilder and Builder.from move the state back into
 * a mutable builder.
 */
package com.lorlevik.api.models.accounts.cardbrands

import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import java.util.Optional

/** Retrieve a card brand of an account. */
class CardBrandRetrieveParams
private constructor(
    private val accountId: String?,
    private val cbrdId: String?,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun accountId(): Optional<String> = Optional.ofNullable(accountId)

    fun cbrdId(): Optional<String> = Optional.ofNullable(cbrdId)

    // Fixed positions: 0 is the account id, 1 is cbrdId. Example: ids "a1" and "c7" yield "a1" for
    // 0, "c7" for 1 and "" for 5.
    fun _pathParam(index: Int): String =
        when (index) {
            0 -> accountId ?: ""
            1 -> cbrdId ?: ""
            else -> ""
        }

    override fun _headers(): Headers = additionalHeaders

    override fun _queryParams(): QueryParams = additionalQueryParams

    fun toBuilder() = Builder().from(this)

    companion object {

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {

        private var accountId: String? = null
        private var cbrdId: String? = null
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        internal fun from(params: CardBrandRetrieveParams) = apply {
            accountId = params.accountId
            cbrdId = params.cbrdId
            additionalHeaders = params.additionalHeaders.toBuilder()
            // A fresh query builder, so parameters added to the copy never reach this instance.
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun accountId(accountId: String?) = apply { this.accountId = accountId }

        fun cbrdId(cbrdId: String?) = apply { this.cbrdId = cbrdId }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        /**
         * Appends; an existing key keeps its earlier values too.
         */
        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        fun build() =
            CardBrandRetrieveParams(
                accountId,
                cbrdId,
                additionalHeaders.build(),
                additionalQueryParams.build(),
            )
    }
}

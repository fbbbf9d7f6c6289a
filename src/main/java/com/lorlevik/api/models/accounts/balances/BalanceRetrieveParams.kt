/*
 * Carries an account id and balId for path positions 0 and 1, with extra headers and query
 * parameters. build() accepts unset ids, so the getters return Optionals and _pathParam falls back
 * to an empty string. toBuilder yields a builder whose header and query builders are fresh copies.
 */
package com.lorlevik.api.models.accounts.balances

import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import java.util.Optional

/** Retrieve a balance of an account. */
class BalanceRetrieveParams
private constructor(
    private val accountId: String?,
    private val balId: String?,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun accountId(): Optional<String> = Optional.ofNullable(accountId)

    fun balId(): Optional<String> = Optional.ofNullable(balId)

    // 0 maps to the account id, 1 to balId, anything else to "". Example: with only the account id
    // "a1" set, index 1 returns "" rather than throwing.
    fun _pathParam(index: Int): String =
        when (index) {
            0 -> accountId ?: ""
            1 -> balId ?: ""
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
        private var balId: String? = null
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        /**
         * Copies the ids and rebuilds the header and query builders, so later edits stay on the
         * copy.
         */
        internal fun from(params: BalanceRetrieveParams) = apply {
            accountId = params.accountId
            balId = params.balId
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun accountId(accountId: String?) = apply { this.accountId = accountId }

        fun balId(balId: String?) = apply { this.balId = balId }

        /**
         * Adds a value without removing earlier ones under the same name, matched
         * case-insensitively.
         */
        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        fun build() =
            BalanceRetrieveParams(
                accountId,
                balId,
                additionalHeaders.build(),
                additionalQueryParams.build(),
            )
    }
}

/*
 * Bundles an account id and astvId, used as path parameters 0 and 1, with extra headers and query
 * parameters, immutable once built. Neither id is required; unset ones read as empty Optionals
 * from the getters and as "" from _pathParam. Builder.from copies an instance back into a builder
 * for changes.
 */
package com.lorlevik.api.models.accounts.sensitive

import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import java.util.Optional

/** Retrieve sensitive data by its id. */
class SensitiveRetrieveParams
private constructor(
    private val accountId: String?,
    private val astvId: String?,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun accountId(): Optional<String> = Optional.ofNullable(accountId)

    fun astvId(): Optional<String> = Optional.ofNullable(astvId)

    // Position is fixed: 0 is the account id, 1 is astvId. Example: ids "a1" and "s2" give "a1"
    // and "s2", and "" for index 2.
    fun _pathParam(index: Int): String =
        when (index) {
            0 -> accountId ?: ""
            1 -> astvId ?: ""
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
        private var astvId: String? = null
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        internal fun from(params: SensitiveRetrieveParams) = apply {
            accountId = params.accountId
            astvId = params.astvId
            // Fresh header builder, so headers added to a copy stay off this instance.
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun accountId(accountId: String?) = apply { this.accountId = accountId }

        fun astvId(astvId: String?) = apply { this.astvId = astvId }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        /**
         * Keeps earlier values under the same key; nothing is replaced.
         */
        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        fun build() =
            SensitiveRetrieveParams(
                accountId,
                astvId,
                additionalHeaders.build(),
                additionalQueryParams.build(),
            )
    }
}

/*
 * Carries the inputs for reading a simulated verification session's amounts: two optional ids that
 * fill the request path, plus extra headers and query parameters, with no body. The Builder
 * collects values in any order, and build() turns them into a fixed instance. toBuilder() reloads
 * an instance into a new Builder through from() so a modified version can be built.
 */
package com.lorlevik.api.models.simulate.accounts.verificationsessions.amounts

import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import java.util.Optional

/** Read the amounts of a simulated verification session. */
class AmountRetrieveParams
private constructor(
    private val accountId: String?,
    private val avfId: String?,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun accountId(): Optional<String> = Optional.ofNullable(accountId)

    fun avfId(): Optional<String> = Optional.ofNullable(avfId)

    // Slot 0 takes the account id and slot 1 the avfId. For example, with accountId "a1" and avfId
    // "v2", indexes 0, 1 and 2 give "a1", "v2" and an empty string. An unset id also gives an
    // empty string.
    fun _pathParam(index: Int): String =
        when (index) {
            0 -> accountId ?: ""
            1 -> avfId ?: ""
            else -> ""
        }

    override fun _headers(): Headers = additionalHeaders

    override fun _queryParams(): QueryParams = additionalQueryParams

    fun toBuilder() = Builder().from(this)

    // There is no none() shortcut here, so callers start from builder().
    companion object {

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {

        private var accountId: String? = null
        private var avfId: String? = null
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        internal fun from(params: AmountRetrieveParams) = apply {
            accountId = params.accountId
            avfId = params.avfId
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun accountId(accountId: String?) = apply { this.accountId = accountId }

        fun avfId(avfId: String?) = apply { this.avfId = avfId }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        fun build() =
            AmountRetrieveParams(
                accountId,
                avfId,
                additionalHeaders.build(),
                additionalQueryParams.build(),
            )
    }
}

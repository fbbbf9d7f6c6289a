/*
 * Bundles the inputs for fetching one update of an account: the account and update ids, which may
 * be null, and any extra headers and query params. Builder is the only route to an instance, and
 * toBuilder() lets a caller derive a new instance from an existing one. Path ids are exposed by
 * position through _pathParam, and the extras through the Params overrides.
 */
package com.lorlevik.api.models.accounts.updates

import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import java.util.Optional

/** Retrieve an update of an account. */
class UpdateRetrieveParams
private constructor(
    private val accountId: String?,
    private val updateId: String?,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun accountId(): Optional<String> = Optional.ofNullable(accountId)

    fun updateId(): Optional<String> = Optional.ofNullable(updateId)

    // Position 0 is accountId and 1 is updateId; with updateId unset, _pathParam(1) returns the
    // empty string, as does any index past 1.
    fun _pathParam(index: Int): String =
        when (index) {
            0 -> accountId ?: ""
            1 -> updateId ?: ""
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
        private var updateId: String? = null
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        /**
         * Takes over both ids of the given instance, so a following build() with no setter called
         * keeps the same ids, and turns its built headers and query params back into builders.
         */
        internal fun from(params: UpdateRetrieveParams) = apply {
            accountId = params.accountId
            updateId = params.updateId
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun accountId(accountId: String?) = apply { this.accountId = accountId }

        fun updateId(updateId: String?) = apply { this.updateId = updateId }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        /**
         * Turns the header and query-param builders into their built forms; the ids pass through
         * with no check.
         */
        fun build() =
            UpdateRetrieveParams(
                accountId,
                updateId,
                additionalHeaders.build(),
                additionalQueryParams.build(),
            )
    }
}

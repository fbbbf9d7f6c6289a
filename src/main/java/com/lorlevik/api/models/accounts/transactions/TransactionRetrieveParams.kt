/*
 * Carries what a request for one transaction of an account needs: two nullable path ids plus extra
 * headers and query params. An immutable instance comes only from Builder.build(), with Builder
 * reached through builder() or toBuilder(). The ids are read back by position through _pathParam,
 * and the extras through the Params overrides.
 */
package com.lorlevik.api.models.accounts.transactions

import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import java.util.Optional

/** Retrieve a transaction of an account. */
class TransactionRetrieveParams
private constructor(
    private val accountId: String?,
    private val accTxnId: String?,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun accountId(): Optional<String> = Optional.ofNullable(accountId)

    fun accTxnId(): Optional<String> = Optional.ofNullable(accTxnId)

    // Index 0 yields accountId and 1 yields accTxnId; a null id, or an index such as 2 or -1,
    // yields the empty string rather than throwing.
    fun _pathParam(index: Int): String =
        when (index) {
            0 -> accountId ?: ""
            1 -> accTxnId ?: ""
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
        private var accTxnId: String? = null
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        /**
         * Seeds this builder from an instance, turning its built headers and query params back
         * into builders so more entries can be put.
         */
        internal fun from(params: TransactionRetrieveParams) = apply {
            accountId = params.accountId
            accTxnId = params.accTxnId
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun accountId(accountId: String?) = apply { this.accountId = accountId }

        fun accTxnId(accTxnId: String?) = apply { this.accTxnId = accTxnId }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        /**
         * Checks nothing, so ids that were never set stay null in the built object.
         */
        fun build() =
            TransactionRetrieveParams(
                accountId,
                accTxnId,
                additionalHeaders.build(),
                additionalQueryParams.build(),
            )
    }
}

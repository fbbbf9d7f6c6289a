/*
 * Holds an optional account id, used as path parameter 0, plus extra headers and query parameters.
 * Nothing is required at build time, so none() returns an empty instance; a missing id surfaces
 * only as an empty string from _pathParam.
 */
package com.lorlevik.api.models.accounts

import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import java.util.Optional

/** Retrieve an account via `account_id`. */
class AccountRetrieveParams
private constructor(
    private val accountId: String?,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun accountId(): Optional<String> = Optional.ofNullable(accountId)

    // Index 0 gives the id, or "" when unset; any other index gives "". Example: with id "acc_1",
    // _pathParam(0) is "acc_1" and _pathParam(1) is "".
    fun _pathParam(index: Int): String =
        when (index) {
            0 -> accountId ?: ""
            else -> ""
        }

    override fun _headers(): Headers = additionalHeaders

    override fun _queryParams(): QueryParams = additionalQueryParams

    fun toBuilder() = Builder().from(this)

    companion object {

        @JvmStatic fun none(): AccountRetrieveParams = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {

        private var accountId: String? = null
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        /**
         * Headers and query parameters get fresh builders, so editing the copy leaves this
         * instance untouched.
         */
        internal fun from(params: AccountRetrieveParams) = apply {
            accountId = params.accountId
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        /**
         * Accepts null, which clears an id set earlier.
         */
        fun accountId(accountId: String?) = apply { this.accountId = accountId }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        fun build() =
            AccountRetrieveParams(
                accountId,
                additionalHeaders.build(),
                additionalQueryParams.build(),
            )
    }
}

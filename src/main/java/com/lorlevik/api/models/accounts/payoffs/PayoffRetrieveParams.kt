/*
 * Carries an account id and pyfId for path positions 0 and 1, with extra headers and query
 * parameters. Both ids are optional at build time, so getters return Optionals and _pathParam
 * gives an empty string for an unset one. toBuilder reopens the instance as a builder with copied
 * header and query builders.
 */
package com.lorlevik.api.models.accounts.payoffs

import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import java.util.Optional

/** Retrieve a payoff of an account. */
class PayoffRetrieveParams
private constructor(
    private val accountId: String?,
    private val pyfId: String?,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun accountId(): Optional<String> = Optional.ofNullable(accountId)

    fun pyfId(): Optional<String> = Optional.ofNullable(pyfId)

    // 0 is the account id, 1 is pyfId, any other index gives "". Example: pyfId "p3" without an
    // account id gives "" for 0 and "p3" for 1.
    fun _pathParam(index: Int): String =
        when (index) {
            0 -> accountId ?: ""
            1 -> pyfId ?: ""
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
        private var pyfId: String? = null
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        internal fun from(params: PayoffRetrieveParams) = apply {
            accountId = params.accountId
            pyfId = params.pyfId
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun accountId(accountId: String?) = apply { this.accountId = accountId }

        /**
         * Null is accepted and clears a pyfId set earlier.
         */
        fun pyfId(pyfId: String?) = apply { this.pyfId = pyfId }

        /**
         * Appends to any values already under the name, compared case-insensitively.
         */
        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        fun build() =
            PayoffRetrieveParams(
                accountId,
                pyfId,
                additionalHeaders.build(),
                additionalQueryParams.build(),
            )
    }
}

/*
 * Holds two optional ids, the account id and accAttrId, as path parameters 0 and 1, plus extra
 * headers and query parameters. Neither id is checked at build time; an unset one reads as an
 * empty Optional from its getter and as "" from _pathParam. toBuilder copies everything into a
 * builder with fresh header and query builders.
 */
package com.lorlevik.api.models.accounts.attributes

import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import java.util.Optional

/** Retrieve an attribute of an account. */
class AttributeRetrieveParams
private constructor(
    private val accountId: String?,
    private val accAttrId: String?,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun accountId(): Optional<String> = Optional.ofNullable(accountId)

    fun accAttrId(): Optional<String> = Optional.ofNullable(accAttrId)

    // Index order is fixed: 0 is the account id, 1 is accAttrId. Example: ids "a1" and "x9" give
    // "a1" and "x9", then "" for index 2.
    fun _pathParam(index: Int): String =
        when (index) {
            0 -> accountId ?: ""
            1 -> accAttrId ?: ""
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
        private var accAttrId: String? = null
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        internal fun from(params: AttributeRetrieveParams) = apply {
            accountId = params.accountId
            accAttrId = params.accAttrId
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun accountId(accountId: String?) = apply { this.accountId = accountId }

        /**
         * Null is accepted and clears a value set earlier.
         */
        fun accAttrId(accAttrId: String?) = apply { this.accAttrId = accAttrId }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        /**
         * Appends; a repeated key keeps every value it was given.
         */
        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        fun build() =
            AttributeRetrieveParams(
                accountId,
                accAttrId,
                additionalHeaders.build(),
                additionalQueryParams.build(),
            )
    }
}

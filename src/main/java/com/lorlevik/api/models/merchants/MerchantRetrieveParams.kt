/*
 * Stores the inputs for one merchant lookup immutably: an optional mchId path value and extra
 * headers and query parameters. Builder collects them, build() fixes them, and toBuilder() starts
 * over from them. none() is the all-unset case.
 */
package com.lorlevik.api.models.merchants

import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import java.util.Optional

/** Retrieve a merchant. */
class MerchantRetrieveParams
private constructor(
    private val mchId: String?,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun mchId(): Optional<String> = Optional.ofNullable(mchId)

    // Slot 0 gives mchId. A null mchId or any other index produces "".
    fun _pathParam(index: Int): String =
        when (index) {
            0 -> mchId ?: ""
            else -> ""
        }

    override fun _headers(): Headers = additionalHeaders

    override fun _queryParams(): QueryParams = additionalQueryParams

    fun toBuilder() = Builder().from(this)

    companion object {

        // Same as builder().build(): mchId stays null, so _pathParam(0) is "".
        @JvmStatic fun none(): MerchantRetrieveParams = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {

        private var mchId: String? = null
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        /**
         * Copies mchId and converts the built headers and query params back into builders.
         */
        internal fun from(params: MerchantRetrieveParams) = apply {
            mchId = params.mchId
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun mchId(mchId: String?) = apply { this.mchId = mchId }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        fun build() = MerchantRetrieveParams(mchId, additionalHeaders.build(), additionalQueryParams.build())
    }
}

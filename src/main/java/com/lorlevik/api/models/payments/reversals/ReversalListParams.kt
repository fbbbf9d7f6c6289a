/*
 * Holds the inputs for listing a payment's reversals: an optional paymentId path value plus extra
 * headers and query parameters. The constructor is private, so values pass through
 * Builder.build(). toBuilder() goes back through Builder.from. none() gives the empty case.
 */
package com.lorlevik.api.models.payments.reversals

import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import java.util.Optional

/** List the reversals of a payment. */
class ReversalListParams
private constructor(
    private val paymentId: String?,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun paymentId(): Optional<String> = Optional.ofNullable(paymentId)

    // Slot 0 returns paymentId. A null paymentId or any other slot yields "".
    fun _pathParam(index: Int): String =
        when (index) {
            0 -> paymentId ?: ""
            else -> ""
        }

    override fun _headers(): Headers = additionalHeaders

    override fun _queryParams(): QueryParams = additionalQueryParams

    fun toBuilder() = Builder().from(this)

    companion object {

        // Builds with paymentId unset and no extras, so _pathParam(0) is "".
        @JvmStatic fun none(): ReversalListParams = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {

        private var paymentId: String? = null
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        /**
         * Restores paymentId and reopens the built headers and query params as builders.
         */
        internal fun from(params: ReversalListParams) = apply {
            paymentId = params.paymentId
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun paymentId(paymentId: String?) = apply { this.paymentId = paymentId }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        fun build() = ReversalListParams(paymentId, additionalHeaders.build(), additionalQueryParams.build())
    }
}

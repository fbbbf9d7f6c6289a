/*
 * Gathers the inputs for updating one reversal: paymentId and reversalId as path values, a whole
 * JSON body, and extra headers and query parameters. The Builder defaults the body to a JsonValue
 * from an empty map, so the built params always carry one. build() fixes the values; toBuilder()
 * copies them into a new Builder for further edits.
 */
package com.lorlevik.api.models.payments.reversals

import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import java.util.Optional

/** Update a reversal of a payment. */
class ReversalUpdateParams
private constructor(
    private val paymentId: String?,
    private val reversalId: String?,
    private val body: JsonValue,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun paymentId(): Optional<String> = Optional.ofNullable(paymentId)

    fun reversalId(): Optional<String> = Optional.ofNullable(reversalId)

    // Always present; it is the empty-map JsonValue unless body() was called.
    fun _body(): JsonValue = body

    // Slot 0 is paymentId and slot 1 is reversalId. Nulls and other indexes become "", so an unset
    // reversalId makes _pathParam(1) return an empty string.
    fun _pathParam(index: Int): String =
        when (index) {
            0 -> paymentId ?: ""
            1 -> reversalId ?: ""
            else -> ""
        }

    override fun _headers(): Headers = additionalHeaders

    override fun _queryParams(): QueryParams = additionalQueryParams

    fun toBuilder() = Builder().from(this)

    companion object {

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {

        private var paymentId: String? = null
        private var reversalId: String? = null
        /**
         * Default body used when body() is never called.
         */
        private var body: JsonValue = JsonValue.from(emptyMap<String, Any>())
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        internal fun from(params: ReversalUpdateParams) = apply {
            paymentId = params.paymentId
            reversalId = params.reversalId
            // Keeps the same JsonValue reference as the source params.
            body = params.body
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun paymentId(paymentId: String?) = apply { this.paymentId = paymentId }

        fun reversalId(reversalId: String?) = apply { this.reversalId = reversalId }

        /**
         * Replaces any earlier body instead of merging into it.
         */
        fun body(body: JsonValue) = apply { this.body = body }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        /**
         * Checks neither id, so both may reach the params as null.
         */
        fun build() =
            ReversalUpdateParams(
                paymentId,
                reversalId,
                body,
                additionalHeaders.build(),
                additionalQueryParams.build(),
            )
    }
}

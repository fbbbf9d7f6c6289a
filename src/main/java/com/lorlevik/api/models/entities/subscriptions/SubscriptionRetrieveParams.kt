/*
 * Holds the inputs for one subscription lookup in an immutable value: entityId and subId as path
 * values, plus extra headers and query parameters. The constructor is private, so Builder.build()
 * creates every instance. toBuilder() returns to the Builder side to derive a modified copy.
 */
package com.lorlevik.api.models.entities.subscriptions

import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import java.util.Optional

/** Retrieves a subscription of an entity. */
class SubscriptionRetrieveParams
private constructor(
    private val entityId: String?,
    private val subId: String?,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun entityId(): Optional<String> = Optional.ofNullable(entityId)

    fun subId(): Optional<String> = Optional.ofNullable(subId)

    // Slot 0 is entityId and slot 1 is subId. Missing ids or unknown slots produce "", so an unset
    // subId makes _pathParam(1) an empty string.
    fun _pathParam(index: Int): String =
        when (index) {
            0 -> entityId ?: ""
            1 -> subId ?: ""
            else -> ""
        }

    override fun _headers(): Headers = additionalHeaders

    override fun _queryParams(): QueryParams = additionalQueryParams

    fun toBuilder() = Builder().from(this)

    companion object {

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {

        private var entityId: String? = null
        private var subId: String? = null
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        /**
         * Takes over both ids and converts the stored headers and query params back to builders
         * for further put calls.
         */
        internal fun from(params: SubscriptionRetrieveParams) = apply {
            entityId = params.entityId
            subId = params.subId
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun entityId(entityId: String?) = apply { this.entityId = entityId }

        /**
         * Null is accepted and leaves subId unset.
         */
        fun subId(subId: String?) = apply { this.subId = subId }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        /**
         * Requires nothing, so params can be built with no ids at all.
         */
        fun build() =
            SubscriptionRetrieveParams(
                entityId,
                subId,
                additionalHeaders.build(),
                additionalQueryParams.build(),
            )
    }
}

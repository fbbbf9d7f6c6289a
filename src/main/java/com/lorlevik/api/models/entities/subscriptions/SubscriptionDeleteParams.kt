/*
 * Gathers the inputs for removing a subscription: two optional path ids, an optional map of body
 * properties, and extra headers and query parameters. Builder accumulates them and build()
 * snapshots them into the immutable params. toBuilder() starts a new Builder from those values.
 * The body is reported through _body() only when at least one property was put.
 */
package com.lorlevik.api.models.entities.subscriptions

import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import java.util.Optional

/** Removes a subscription of an entity. */
class SubscriptionDeleteParams
private constructor(
    private val entityId: String?,
    private val subId: String?,
    private val additionalBodyProperties: Map<String, JsonValue>,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun entityId(): Optional<String> = Optional.ofNullable(entityId)

    fun subId(): Optional<String> = Optional.ofNullable(subId)

    /** The body to send, if any property was put in it. */
    fun _body(): Optional<Map<String, JsonValue>> =
        Optional.ofNullable(additionalBodyProperties.ifEmpty { null })

    // Slot 0 gives entityId and slot 1 gives subId. Null ids and other indexes return "".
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
        /**
         * Stays empty until putAdditionalBodyProperty is called; in that case _body() on the built
         * params is Optional.empty().
         */
        private var additionalBodyProperties: MutableMap<String, JsonValue> = mutableMapOf()
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        internal fun from(params: SubscriptionDeleteParams) = apply {
            entityId = params.entityId
            subId = params.subId
            // toMutableMap gives the builder its own map, so puts here do not alter the params it
            // came from.
            additionalBodyProperties = params.additionalBodyProperties.toMutableMap()
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun entityId(entityId: String?) = apply { this.entityId = entityId }

        fun subId(subId: String?) = apply { this.subId = subId }

        /**
         * A repeated key overwrites the earlier value; putting "a" twice keeps only the second
         * JsonValue.
         */
        fun putAdditionalBodyProperty(key: String, value: JsonValue) = apply { additionalBodyProperties[key] = value }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        /**
         * toMap() snapshots the body map, so puts made after build() do not reach this instance.
         */
        fun build() =
            SubscriptionDeleteParams(
                entityId,
                subId,
                additionalBodyProperties.toMap(),
                additionalHeaders.build(),
                additionalQueryParams.build(),
            )
    }
}

/*
 * Holds the inputs for deleting a stored public key: an optional id for the request path, body
 * properties set one at a time, and extra headers and query parameters. The Builder keeps the body
 * as a mutable map, and build() snapshots it with toMap(). _body() returns empty unless at least
 * one property was put. toBuilder() runs from(), which copies that map again with toMutableMap(),
 * so body edits on the new Builder do not reach the original instance.
 */
package com.lorlevik.api.models.teams.mle.publickeys

import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import java.util.Optional

/** Delete a stored public key. */
class PublicKeyDeleteParams
private constructor(
    private val id: String?,
    private val additionalBodyProperties: Map<String, JsonValue>,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun id(): Optional<String> = Optional.ofNullable(id)

    /** The body to send, if any property was put in it. */
    fun _body(): Optional<Map<String, JsonValue>> =
        Optional.ofNullable(additionalBodyProperties.ifEmpty { null })

    // Index 0 gives the id, so id "pk_1" yields "pk_1". Other indexes, and an unset id, give an
    // empty string.
    fun _pathParam(index: Int): String =
        when (index) {
            0 -> id ?: ""
            else -> ""
        }

    override fun _headers(): Headers = additionalHeaders

    override fun _queryParams(): QueryParams = additionalQueryParams

    fun toBuilder() = Builder().from(this)

    companion object {

        @JvmStatic fun none(): PublicKeyDeleteParams = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {

        private var id: String? = null
        private var additionalBodyProperties: MutableMap<String, JsonValue> = mutableMapOf()
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        internal fun from(params: PublicKeyDeleteParams) = apply {
            id = params.id
            additionalBodyProperties = params.additionalBodyProperties.toMutableMap()
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun id(id: String?) = apply { this.id = id }

        /**
         * Putting the same key twice keeps only the later value, as with any MutableMap.
         */
        fun putAdditionalBodyProperty(key: String, value: JsonValue) = apply { additionalBodyProperties[key] = value }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        /**
         * toMap() copies the properties, so puts made on this builder after build() do not change
         * the built params.
         */
        fun build() =
            PublicKeyDeleteParams(
                id,
                additionalBodyProperties.toMap(),
                additionalHeaders.build(),
                additionalQueryParams.build(),
            )
    }
}

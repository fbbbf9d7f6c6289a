/*
 * Collects the inputs for updating a connection: a nullable connection id for the path, a JSON
 * body, and extra headers and query params. Values are gathered in Builder and fixed by build(),
 * and toBuilder() restarts from an existing instance. The id is read by position through
 * _pathParam and the body through _body().
 */
package com.lorlevik.api.models.connections

import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import java.util.Optional

/** Update a connection. */
class ConnectionUpdateParams
private constructor(
    private val connectionId: String?,
    private val body: JsonValue,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun connectionId(): Optional<String> = Optional.ofNullable(connectionId)

    fun _body(): JsonValue = body

    // Only index 0 is defined; a null connectionId or any other index gives the empty string.
    fun _pathParam(index: Int): String =
        when (index) {
            0 -> connectionId ?: ""
            else -> ""
        }

    override fun _headers(): Headers = additionalHeaders

    override fun _queryParams(): QueryParams = additionalQueryParams

    fun toBuilder() = Builder().from(this)

    companion object {

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {

        private var connectionId: String? = null
        /**
         * Starts as a JsonValue made from an empty map, so build() without a call to body() still
         * yields a body.
         */
        private var body: JsonValue = JsonValue.from(emptyMap<String, Any>())
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        internal fun from(params: ConnectionUpdateParams) = apply {
            connectionId = params.connectionId
            body = params.body
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun connectionId(connectionId: String?) = apply { this.connectionId = connectionId }

        /**
         * Replaces the whole body; nothing is merged with an earlier value.
         */
        fun body(body: JsonValue) = apply { this.body = body }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        fun build() =
            ConnectionUpdateParams(
                connectionId,
                body,
                additionalHeaders.build(),
                additionalQueryParams.build(),
            )
    }
}

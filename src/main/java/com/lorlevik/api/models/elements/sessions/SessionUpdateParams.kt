/*
 * Gathers the inputs for updating an element session: a nullable session id for the path, a JSON
 * body, and extra headers and query params. An instance is made only through Builder, which
 * toBuilder() can seed from an existing instance. The session id is read back by position through
 * _pathParam, and the body through _body().
 */
package com.lorlevik.api.models.elements.sessions

import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import java.util.Optional

/** Update an Element session via `session_id`. */
class SessionUpdateParams
private constructor(
    private val sessionId: String?,
    private val body: JsonValue,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun sessionId(): Optional<String> = Optional.ofNullable(sessionId)

    fun _body(): JsonValue = body

    // Index 0 gives sessionId; an unset id or any index other than 0 gives the empty string.
    fun _pathParam(index: Int): String =
        when (index) {
            0 -> sessionId ?: ""
            else -> ""
        }

    override fun _headers(): Headers = additionalHeaders

    override fun _queryParams(): QueryParams = additionalQueryParams

    fun toBuilder() = Builder().from(this)

    companion object {

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {

        private var sessionId: String? = null
        /**
         * Defaults to a JsonValue from an empty map, so a body is present even if body() is never
         * called.
         */
        private var body: JsonValue = JsonValue.from(emptyMap<String, Any>())
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        internal fun from(params: SessionUpdateParams) = apply {
            sessionId = params.sessionId
            body = params.body
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun sessionId(sessionId: String?) = apply { this.sessionId = sessionId }

        /**
         * Each call overwrites the previous body in full.
         */
        fun body(body: JsonValue) = apply { this.body = body }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        fun build() =
            SessionUpdateParams(
                sessionId,
                body,
                additionalHeaders.build(),
                additionalQueryParams.build(),
            )
    }
}

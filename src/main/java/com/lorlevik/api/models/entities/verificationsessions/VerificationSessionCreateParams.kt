/*
 * Bundles the inputs for creating a verification session: an optional entityId path value, a whole
 * JSON body, and extra headers and query parameters. The Builder starts with an empty-map body, so
 * build() always produces a body. toBuilder() moves a built value back into a Builder through
 * from().
 */
package com.lorlevik.api.models.entities.verificationsessions

import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import java.util.Optional

/** Creates a verification session for an entity. */
class VerificationSessionCreateParams
private constructor(
    private val entityId: String?,
    private val body: JsonValue,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun entityId(): Optional<String> = Optional.ofNullable(entityId)

    // Never empty, unlike an Optional body. If body() was never called, this is the JsonValue made
    // from an empty map in the Builder.
    fun _body(): JsonValue = body

    // Only slot 0 is defined; it gives entityId, or "" when entityId is null. Every other index
    // returns "".
    fun _pathParam(index: Int): String =
        when (index) {
            0 -> entityId ?: ""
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
        /**
         * Default body, built from an empty map, used when body() is never called.
         */
        private var body: JsonValue = JsonValue.from(emptyMap<String, Any>())
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        internal fun from(params: VerificationSessionCreateParams) = apply {
            entityId = params.entityId
            // Carries over the same JsonValue reference.
            body = params.body
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun entityId(entityId: String?) = apply { this.entityId = entityId }

        /**
         * Replaces the whole body rather than merging, so the last call wins.
         */
        fun body(body: JsonValue) = apply { this.body = body }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        fun build() =
            VerificationSessionCreateParams(
                entityId,
                body,
                additionalHeaders.build(),
                additionalQueryParams.build(),
            )
    }
}

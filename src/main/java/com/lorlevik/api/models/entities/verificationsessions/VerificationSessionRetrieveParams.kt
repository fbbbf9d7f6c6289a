/*
 * Represents one verification session lookup as an immutable value made of entityId and evfId for
 * the path, plus extra headers and query parameters. Builder gathers the values, build() fixes
 * them, and toBuilder() copies them into a new Builder for edits. No field is mandatory.
 */
package com.lorlevik.api.models.entities.verificationsessions

import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import java.util.Optional

/** Retrieves a verification session of an entity. */
class VerificationSessionRetrieveParams
private constructor(
    private val entityId: String?,
    private val evfId: String?,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun entityId(): Optional<String> = Optional.ofNullable(entityId)

    fun evfId(): Optional<String> = Optional.ofNullable(evfId)

    // Position 0 yields entityId and position 1 yields evfId. Nulls and any other position give
    // "", so _pathParam(2) is an empty string.
    fun _pathParam(index: Int): String =
        when (index) {
            0 -> entityId ?: ""
            1 -> evfId ?: ""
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
        private var evfId: String? = null
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        /**
         * Refills the builder from params, reopening headers and query params as builders.
         */
        internal fun from(params: VerificationSessionRetrieveParams) = apply {
            entityId = params.entityId
            evfId = params.evfId
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun entityId(entityId: String?) = apply { this.entityId = entityId }

        /**
         * Setting null unsets evfId.
         */
        fun evfId(evfId: String?) = apply { this.evfId = evfId }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        /**
         * Builds without checking either id, so both may still be null.
         */
        fun build() =
            VerificationSessionRetrieveParams(
                entityId,
                evfId,
                additionalHeaders.build(),
                additionalQueryParams.build(),
            )
    }
}

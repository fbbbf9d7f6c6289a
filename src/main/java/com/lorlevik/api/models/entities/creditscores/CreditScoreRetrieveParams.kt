/*
 * Holds the inputs of one credit score lookup as an immutable value: two path ids plus extra
 * headers and query parameters. Callers start with builder(), set ids and extras on the mutable
 * Builder, then call build(). toBuilder() goes the other way, so an existing instance can be
 * copied and edited. _pathParam, _headers and _queryParams expose the stored values.
 */
package com.lorlevik.api.models.entities.creditscores

import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import java.util.Optional

/** Retrieves a credit score of an entity. */
class CreditScoreRetrieveParams
private constructor(
    private val entityId: String?,
    private val crsId: String?,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun entityId(): Optional<String> = Optional.ofNullable(entityId)

    fun crsId(): Optional<String> = Optional.ofNullable(crsId)

    // Maps a path slot to its id: 0 gives entityId and 1 gives crsId. A null id or any other index
    // yields an empty string, so a missing id never throws here; for example, _pathParam(2) is "".
    fun _pathParam(index: Int): String =
        when (index) {
            0 -> entityId ?: ""
            1 -> crsId ?: ""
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
        private var crsId: String? = null
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        /**
         * Seeds this builder from an existing instance, turning its built headers and query params
         * back into builders so more entries can be added.
         */
        internal fun from(params: CreditScoreRetrieveParams) = apply {
            entityId = params.entityId
            crsId = params.crsId
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun entityId(entityId: String?) = apply { this.entityId = entityId }

        fun crsId(crsId: String?) = apply { this.crsId = crsId }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        /**
         * Nothing is validated; ids left unset reach the params as null.
         */
        fun build() =
            CreditScoreRetrieveParams(
                entityId,
                crsId,
                additionalHeaders.build(),
                additionalQueryParams.build(),
            )
    }
}

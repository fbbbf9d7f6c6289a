/*
 * Describes one manual connect record lookup as an immutable value with two optional path ids,
 * entityId and mcxnId, plus extra headers and query parameters. The usual flow is builder(), then
 * the setters and put methods, then build(). toBuilder() copies a built value back into a Builder
 * for adjustment.
 */
package com.lorlevik.api.models.entities.manualconnect

import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import java.util.Optional

/** Retrieves a manual connect record of an entity. */
class ManualConnectRetrieveParams
private constructor(
    private val entityId: String?,
    private val mcxnId: String?,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun entityId(): Optional<String> = Optional.ofNullable(entityId)

    fun mcxnId(): Optional<String> = Optional.ofNullable(mcxnId)

    // Resolves path slots by position: 0 is entityId and 1 is mcxnId. Null ids and out-of-range
    // indexes both give "", so _pathParam(-1) returns an empty string.
    fun _pathParam(index: Int): String =
        when (index) {
            0 -> entityId ?: ""
            1 -> mcxnId ?: ""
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
        private var mcxnId: String? = null
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        /**
         * Re-creates builder state from params, converting Headers and QueryParams back to their
         * builders so put calls keep working.
         */
        internal fun from(params: ManualConnectRetrieveParams) = apply {
            entityId = params.entityId
            mcxnId = params.mcxnId
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        /**
         * Passing null clears an id that was set earlier.
         */
        fun entityId(entityId: String?) = apply { this.entityId = entityId }

        fun mcxnId(mcxnId: String?) = apply { this.mcxnId = mcxnId }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        /**
         * No id is required; build() succeeds with entityId and mcxnId still null.
         */
        fun build() =
            ManualConnectRetrieveParams(
                entityId,
                mcxnId,
                additionalHeaders.build(),
                additionalQueryParams.build(),
            )
    }
}

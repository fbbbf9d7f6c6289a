/*
 * Packages the inputs for listing manual connect records: one optional entityId path value plus
 * extra headers and query parameters. Builder collects the values and build() freezes them into
 * the immutable params. toBuilder() hands the values back to a fresh Builder. none() covers the
 * case where nothing is set.
 */
package com.lorlevik.api.models.entities.manualconnect

import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import java.util.Optional

/** Lists the manual connect records of an entity. */
class ManualConnectListParams
private constructor(
    private val entityId: String?,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun entityId(): Optional<String> = Optional.ofNullable(entityId)

    // Only slot 0 exists: it returns entityId, or "" when entityId is null. Any other index also
    // gives "".
    fun _pathParam(index: Int): String =
        when (index) {
            0 -> entityId ?: ""
            else -> ""
        }

    override fun _headers(): Headers = additionalHeaders

    override fun _queryParams(): QueryParams = additionalQueryParams

    fun toBuilder() = Builder().from(this)

    companion object {

        // Yields params with no id and no extras, so _pathParam(0) on the result is "".
        @JvmStatic fun none(): ManualConnectListParams = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {

        private var entityId: String? = null
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        /**
         * Restores the id and turns the built headers and query params back into builders.
         */
        internal fun from(params: ManualConnectListParams) = apply {
            entityId = params.entityId
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun entityId(entityId: String?) = apply { this.entityId = entityId }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        fun build() =
            ManualConnectListParams(
                entityId,
                additionalHeaders.build(),
                additionalQueryParams.build(),
            )
    }
}

/*
 * Keeps the inputs for one product lookup immutable: entityId and prdId go into the path, and
 * extra headers and query parameters travel alongside. The private constructor leaves
 * Builder.build() as the only way to create an instance. toBuilder() feeds an instance back
 * through Builder.from for edits.
 */
package com.lorlevik.api.models.entities.products

import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import java.util.Optional

/** Retrieves a product of an entity. */
class ProductRetrieveParams
private constructor(
    private val entityId: String?,
    private val prdId: String?,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun entityId(): Optional<String> = Optional.ofNullable(entityId)

    fun prdId(): Optional<String> = Optional.ofNullable(prdId)

    // Index 0 returns entityId and index 1 returns prdId. Nulls and unknown indexes become "", so
    // _pathParam(3) is an empty string.
    fun _pathParam(index: Int): String =
        when (index) {
            0 -> entityId ?: ""
            1 -> prdId ?: ""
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
        private var prdId: String? = null
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        /**
         * Copies the ids and reopens headers and query params as builders, so they can grow after
         * toBuilder().
         */
        internal fun from(params: ProductRetrieveParams) = apply {
            entityId = params.entityId
            prdId = params.prdId
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun entityId(entityId: String?) = apply { this.entityId = entityId }

        /**
         * Accepts null, which unsets prdId.
         */
        fun prdId(prdId: String?) = apply { this.prdId = prdId }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        /**
         * Does not check that either id was set.
         */
        fun build() =
            ProductRetrieveParams(
                entityId,
                prdId,
                additionalHeaders.build(),
                additionalQueryParams.build(),
            )
    }
}

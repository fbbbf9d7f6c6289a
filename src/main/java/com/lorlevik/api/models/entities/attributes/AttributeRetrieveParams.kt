/*
 * Carries what a request for one attribute of an entity needs: the entity and attribute ids, both
 * nullable, plus extra headers and query params. Builder is the only way to an instance, and
 * toBuilder() reopens one for change. _pathParam gives the ids in path order, and the Params
 * overrides give the extras.
 */
package com.lorlevik.api.models.entities.attributes

import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import java.util.Optional

/** Retrieves an attribute of an entity. */
class AttributeRetrieveParams
private constructor(
    private val entityId: String?,
    private val attrId: String?,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun entityId(): Optional<String> = Optional.ofNullable(entityId)

    fun attrId(): Optional<String> = Optional.ofNullable(attrId)

    // 0 gives entityId and 1 gives attrId; with only entityId set, index 1 returns the empty
    // string, as does index 2.
    fun _pathParam(index: Int): String =
        when (index) {
            0 -> entityId ?: ""
            1 -> attrId ?: ""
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
        private var attrId: String? = null
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        /**
         * Takes over both ids and turns the built headers and query params back into builders for
         * more puts.
         */
        internal fun from(params: AttributeRetrieveParams) = apply {
            entityId = params.entityId
            attrId = params.attrId
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun entityId(entityId: String?) = apply { this.entityId = entityId }

        fun attrId(attrId: String?) = apply { this.attrId = attrId }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        /**
         * Neither id is checked before the instance is made.
         */
        fun build() =
            AttributeRetrieveParams(
                entityId,
                attrId,
                additionalHeaders.build(),
                additionalQueryParams.build(),
            )
    }
}

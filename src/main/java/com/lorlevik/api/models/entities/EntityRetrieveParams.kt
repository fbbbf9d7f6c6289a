/*
 * Carries the nullable entId path id and extra headers and query params for retrieving an entity.
 * Builder creates instances, toBuilder() reopens one, and _pathParam hands out the id by position.
 */
package com.lorlevik.api.models.entities

import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import java.util.Optional

/** Retrieves an entity. */
class EntityRetrieveParams
private constructor(
    private val entId: String?,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun entId(): Optional<String> = Optional.ofNullable(entId)

    // Index 0 yields entId; a null id or any other index yields the empty string.
    fun _pathParam(index: Int): String =
        when (index) {
            0 -> entId ?: ""
            else -> ""
        }

    override fun _headers(): Headers = additionalHeaders

    override fun _queryParams(): QueryParams = additionalQueryParams

    fun toBuilder() = Builder().from(this)

    companion object {

        // Leaves entId null, so _pathParam(0) on the result returns the empty string.
        @JvmStatic fun none(): EntityRetrieveParams = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {

        private var entId: String? = null
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        /**
         * Takes over entId and turns the built headers and query params back into builders.
         */
        internal fun from(params: EntityRetrieveParams) = apply {
            entId = params.entId
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun entId(entId: String?) = apply { this.entId = entId }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        /**
         * entId is passed through unchecked.
         */
        fun build() = EntityRetrieveParams(entId, additionalHeaders.build(), additionalQueryParams.build())
    }
}

/*
 * Bundles the inputs for reading one connect record of an entity: nullable entityId and cxnId for
 * the path and any extra headers and query params. Instances come only from Builder, started fresh
 * by builder() or from an existing instance by toBuilder(). The ids are read by position through
 * _pathParam, and the extras through the Params overrides.
 */
package com.lorlevik.api.models.entities.connect

import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import java.util.Optional

/** Retrieves a connect record of an entity. */
class ConnectRetrieveParams
private constructor(
    private val entityId: String?,
    private val cxnId: String?,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun entityId(): Optional<String> = Optional.ofNullable(entityId)

    fun cxnId(): Optional<String> = Optional.ofNullable(cxnId)

    // Position 0 is entityId and 1 is cxnId; an unset id or a position above 1 turns into the
    // empty string.
    fun _pathParam(index: Int): String =
        when (index) {
            0 -> entityId ?: ""
            1 -> cxnId ?: ""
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
        private var cxnId: String? = null
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        /**
         * Loads both ids and turns the built headers and query params back into builders.
         */
        internal fun from(params: ConnectRetrieveParams) = apply {
            entityId = params.entityId
            cxnId = params.cxnId
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun entityId(entityId: String?) = apply { this.entityId = entityId }

        fun cxnId(cxnId: String?) = apply { this.cxnId = cxnId }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        /**
         * Builds with whatever ids were set, null included.
         */
        fun build() =
            ConnectRetrieveParams(
                entityId,
                cxnId,
                additionalHeaders.build(),
                additionalQueryParams.build(),
            )
    }
}

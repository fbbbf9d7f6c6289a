/*
 * Carries the inputs for fetching one identity as an immutable value: entityId and idnId for the
 * path, plus extra headers and query parameters. Instances come only from Builder.build(), because
 * the constructor is private. toBuilder() reopens a built value for changes through Builder.from.
 * Every id is optional at this level.
 */
package com.lorlevik.api.models.entities.identities

import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import java.util.Optional

/** Retrieves an identity of an entity. */
class IdentityRetrieveParams
private constructor(
    private val entityId: String?,
    private val idnId: String?,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun entityId(): Optional<String> = Optional.ofNullable(entityId)

    fun idnId(): Optional<String> = Optional.ofNullable(idnId)

    // Slot 0 is entityId and slot 1 is idnId. A null id, or any index other than 0 or 1, gives "",
    // so _pathParam(5) returns an empty string rather than failing.
    fun _pathParam(index: Int): String =
        when (index) {
            0 -> entityId ?: ""
            1 -> idnId ?: ""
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
        private var idnId: String? = null
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        /**
         * Copies both ids and rebuilds header and query builders from the stored values, so
         * toBuilder() can add to them.
         */
        internal fun from(params: IdentityRetrieveParams) = apply {
            entityId = params.entityId
            idnId = params.idnId
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun entityId(entityId: String?) = apply { this.entityId = entityId }

        fun idnId(idnId: String?) = apply { this.idnId = idnId }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        /**
         * Builds even with both ids unset; no required field is checked.
         */
        fun build() =
            IdentityRetrieveParams(
                entityId,
                idnId,
                additionalHeaders.build(),
                additionalQueryParams.build(),
            )
    }
}

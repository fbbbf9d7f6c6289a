/*
 * Carries one nullable path id, pkElemId, and extra headers and query params for fetching an
 * element's configuration. Builder assembles an instance, toBuilder() reopens one, and _pathParam
 * exposes the id by position.
 */
package com.lorlevik.api.models.elements.config

import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import java.util.Optional

/** Retrieve the configuration of an element via `pk_elem_id`. */
class ConfigRetrieveParams
private constructor(
    private val pkElemId: String?,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun pkElemId(): Optional<String> = Optional.ofNullable(pkElemId)

    // Index 0 yields pkElemId; a null id or any other index yields the empty string.
    fun _pathParam(index: Int): String =
        when (index) {
            0 -> pkElemId ?: ""
            else -> ""
        }

    override fun _headers(): Headers = additionalHeaders

    override fun _queryParams(): QueryParams = additionalQueryParams

    fun toBuilder() = Builder().from(this)

    companion object {

        // Leaves pkElemId null, so _pathParam(0) on the result returns the empty string.
        @JvmStatic fun none(): ConfigRetrieveParams = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {

        private var pkElemId: String? = null
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        /**
         * Takes over the id and turns the built headers and query params back into builders so
         * they can be extended.
         */
        internal fun from(params: ConfigRetrieveParams) = apply {
            pkElemId = params.pkElemId
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun pkElemId(pkElemId: String?) = apply { this.pkElemId = pkElemId }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        /**
         * Performs no check on pkElemId before building.
         */
        fun build() =
            ConfigRetrieveParams(
                pkElemId,
                additionalHeaders.build(),
                additionalQueryParams.build(),
            )
    }
}

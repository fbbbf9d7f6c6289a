/*
 * Holds the nullable pkElemId path id plus extra headers and query params for reading an element
 * token's results. Builder creates instances, toBuilder() reopens one, and _pathParam exposes the
 * id by position.
 */
package com.lorlevik.api.models.elements.token

import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import java.util.Optional

/** Get the results of an Element token via `pk_elem_id`. */
class TokenResultsParams
private constructor(
    private val pkElemId: String?,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun pkElemId(): Optional<String> = Optional.ofNullable(pkElemId)

    // Position 0 is pkElemId; a null id, or any other position, becomes the empty string.
    fun _pathParam(index: Int): String =
        when (index) {
            0 -> pkElemId ?: ""
            else -> ""
        }

    override fun _headers(): Headers = additionalHeaders

    override fun _queryParams(): QueryParams = additionalQueryParams

    fun toBuilder() = Builder().from(this)

    companion object {

        // Produces an instance with pkElemId unset, so _pathParam(0) on it returns the empty
        // string.
        @JvmStatic fun none(): TokenResultsParams = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {

        private var pkElemId: String? = null
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        /**
         * Takes over the id and turns the built headers and query params back into builders for
         * further puts.
         */
        internal fun from(params: TokenResultsParams) = apply {
            pkElemId = params.pkElemId
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun pkElemId(pkElemId: String?) = apply { this.pkElemId = pkElemId }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        /**
         * No check is made that pkElemId was set.
         */
        fun build() =
            TokenResultsParams(
                pkElemId,
                additionalHeaders.build(),
                additionalQueryParams.build(),
            )
    }
}

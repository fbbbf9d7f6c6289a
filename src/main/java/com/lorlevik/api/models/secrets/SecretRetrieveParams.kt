/*
 * Holds the inputs of one lookup call as an immutable value: an optional id for the single path
 * slot, plus extra headers and query parameters. Values go on the Builder and build() fixes them.
 * toBuilder() reloads them into a new builder, and none() builds with all defaults.
 */
package com.lorlevik.api.models.secrets

import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import java.util.Optional

/** Retrieve a secret. */
class SecretRetrieveParams
private constructor(
    private val id: String?,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun id(): Optional<String> = Optional.ofNullable(id)

    // Slot 0 yields the id, or an empty string when it is null. Every other index yields an empty
    // string.
    fun _pathParam(index: Int): String =
        when (index) {
            0 -> id ?: ""
            else -> ""
        }

    override fun _headers(): Headers = additionalHeaders

    override fun _queryParams(): QueryParams = additionalQueryParams

    fun toBuilder() = Builder().from(this)

    companion object {

        // The result has a null id, so id() is empty and _pathParam(0) is an empty string.
        @JvmStatic fun none(): SecretRetrieveParams = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {

        private var id: String? = null
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        internal fun from(params: SecretRetrieveParams) = apply {
            id = params.id
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun id(id: String?) = apply { this.id = id }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        fun build() = SecretRetrieveParams(id, additionalHeaders.build(), additionalQueryParams.build())
    }
}

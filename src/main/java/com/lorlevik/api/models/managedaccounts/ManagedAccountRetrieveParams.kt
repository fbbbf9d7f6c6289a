/*
 * Captures the inputs for one managed account lookup: maccId for the path, plus extra headers and
 * query parameters. Instances are immutable and only Builder.build() makes them. none() builds an
 * instance with nothing set. toBuilder() returns the values to a Builder.
 */
package com.lorlevik.api.models.managedaccounts

import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import java.util.Optional

/** Retrieve a managed account. */
class ManagedAccountRetrieveParams
private constructor(
    private val maccId: String?,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun maccId(): Optional<String> = Optional.ofNullable(maccId)

    // Slot 0 returns maccId. Null, or any other index, gives "".
    fun _pathParam(index: Int): String =
        when (index) {
            0 -> maccId ?: ""
            else -> ""
        }

    override fun _headers(): Headers = additionalHeaders

    override fun _queryParams(): QueryParams = additionalQueryParams

    fun toBuilder() = Builder().from(this)

    companion object {

        // Builds with no maccId, so _pathParam(0) on the result is "".
        @JvmStatic fun none(): ManagedAccountRetrieveParams = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {

        private var maccId: String? = null
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        /**
         * Carries over maccId and reopens headers and query params as builders so more entries can
         * be put.
         */
        internal fun from(params: ManagedAccountRetrieveParams) = apply {
            maccId = params.maccId
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun maccId(maccId: String?) = apply { this.maccId = maccId }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        /**
         * Does not require maccId.
         */
        fun build() =
            ManagedAccountRetrieveParams(
                maccId,
                additionalHeaders.build(),
                additionalQueryParams.build(),
            )
    }
}

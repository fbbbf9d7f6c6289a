/*
 * Holds the inputs of one lookup call as an immutable value: an optional report id for the single
 * path slot, plus extra headers and query parameters. Values are set on the Builder and fixed by
 * build(). toBuilder() loads them into a new builder, and none() builds with every default.
 */
package com.lorlevik.api.models.reports

import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import java.util.Optional

/** Retrieve a report. */
class ReportRetrieveParams
private constructor(
    private val reportId: String?,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun reportId(): Optional<String> = Optional.ofNullable(reportId)

    // Slot 0 yields the report id, or an empty string when it was never set. Any other index
    // yields an empty string, so index 1 gives an empty string as well.
    fun _pathParam(index: Int): String =
        when (index) {
            0 -> reportId ?: ""
            else -> ""
        }

    override fun _headers(): Headers = additionalHeaders

    override fun _queryParams(): QueryParams = additionalQueryParams

    fun toBuilder() = Builder().from(this)

    companion object {

        // The result has a null report id, so reportId() is empty and _pathParam(0) is an empty
        // string.
        @JvmStatic fun none(): ReportRetrieveParams = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {

        private var reportId: String? = null
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        internal fun from(params: ReportRetrieveParams) = apply {
            reportId = params.reportId
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun reportId(reportId: String?) = apply { this.reportId = reportId }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        fun build() = ReportRetrieveParams(reportId, additionalHeaders.build(), additionalQueryParams.build())
    }
}

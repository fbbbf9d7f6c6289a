/*
 * Holds the inputs for fetching one event: an optional evtId path value and extra headers and
 * query parameters, fixed at build() time. none() gives a value with nothing set. toBuilder()
 * reopens any instance for changes.
 */
package com.lorlevik.api.models.events

import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import java.util.Optional

/** Get event details. */
class EventRetrieveParams
private constructor(
    private val evtId: String?,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun evtId(): Optional<String> = Optional.ofNullable(evtId)

    // Only slot 0 is used and returns evtId. A null evtId or any other slot gives "".
    fun _pathParam(index: Int): String =
        when (index) {
            0 -> evtId ?: ""
            else -> ""
        }

    override fun _headers(): Headers = additionalHeaders

    override fun _queryParams(): QueryParams = additionalQueryParams

    fun toBuilder() = Builder().from(this)

    companion object {

        // Equivalent to builder().build(), so evtId is null and _pathParam(0) returns "".
        @JvmStatic fun none(): EventRetrieveParams = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {

        private var evtId: String? = null
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        /**
         * Copies evtId and turns the built headers and query params back into builders.
         */
        internal fun from(params: EventRetrieveParams) = apply {
            evtId = params.evtId
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun evtId(evtId: String?) = apply { this.evtId = evtId }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        fun build() = EventRetrieveParams(evtId, additionalHeaders.build(), additionalQueryParams.build())
    }
}

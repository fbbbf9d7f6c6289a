/*
 * Carries the inputs for retrieving a webhook: an optional webhook id that fills the request path,
 * plus extra headers and query parameters, with no body. Values are set on the Builder and fixed
 * by build(). toBuilder() hands a built instance's fields to a new Builder through from() so a
 * modified version can be built.
 */
package com.lorlevik.api.models.webhooks

import com.lorlevik.api.core.Params
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.QueryParams
import java.util.Optional

/** Retrieve a webhook. */
class WebhookRetrieveParams
private constructor(
    private val webhookId: String?,
    private val additionalHeaders: Headers,
    private val additionalQueryParams: QueryParams,
) : Params {

    fun webhookId(): Optional<String> = Optional.ofNullable(webhookId)

    // Only slot 0 is filled, with the webhook id, for example "wh_5". A null id, or any other
    // slot, returns an empty string.
    fun _pathParam(index: Int): String =
        when (index) {
            0 -> webhookId ?: ""
            else -> ""
        }

    override fun _headers(): Headers = additionalHeaders

    override fun _queryParams(): QueryParams = additionalQueryParams

    fun toBuilder() = Builder().from(this)

    companion object {

        // Builds with no webhook id, so _pathParam(0) returns an empty string until a builder sets
        // one.
        @JvmStatic fun none(): WebhookRetrieveParams = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {

        private var webhookId: String? = null
        private var additionalHeaders: Headers.Builder = Headers.builder()
        private var additionalQueryParams: QueryParams.Builder = QueryParams.builder()

        internal fun from(params: WebhookRetrieveParams) = apply {
            webhookId = params.webhookId
            additionalHeaders = params.additionalHeaders.toBuilder()
            additionalQueryParams = params.additionalQueryParams.toBuilder()
        }

        fun webhookId(webhookId: String?) = apply { this.webhookId = webhookId }

        fun putAdditionalHeader(name: String, value: String) = apply { additionalHeaders.put(name, value) }

        fun putAdditionalQueryParam(key: String, value: String) = apply { additionalQueryParams.put(key, value) }

        fun build() = WebhookRetrieveParams(webhookId, additionalHeaders.build(), additionalQueryParams.build())
    }
}

/*
 * Immutable description of one HTTP call, assembled by Builder and copied back through toBuilder
 * for edits. build() needs method and baseUrl; url() rebuilds the address on every call from the
 * raw parts, percent-encoding each path segment, query key and value.
 */
package com.lorlevik.api.core.http

class HttpRequest
private constructor(
    @get:JvmName("method") val method: HttpMethod,
    @get:JvmName("baseUrl") val baseUrl: String,
    @get:JvmName("pathSegments") val pathSegments: List<String>,
    @get:JvmName("headers") val headers: Headers,
    @get:JvmName("queryParams") val queryParams: QueryParams,
    @get:JvmName("body") val body: HttpRequestBody?,
) {

    /** The full URL: the base URL, each path segment escaped, then the query. */
    fun url(): String = buildString {
        append(baseUrl.trimEnd('/'))
        pathSegments.forEach { append('/').append(escape(it)) }
        // Each value becomes its own pair in key order: a=[1,2], b=[x] gives "?a=1&a=2&b=x"; with
        // no parameters no '?' is written.
        queryParams.keys().flatMap { key -> queryParams.values(key).map { key to it } }
            .forEachIndexed { index, (key, value) ->
                append(if (index == 0) '?' else '&').append(escape(key)).append('=').append(escape(value))
            }
    }

    fun toBuilder() = Builder().from(this)

    override fun toString() = "HttpRequest{method=$method, url=${url()}, headers=$headers, body=$body}"

    companion object {

        @JvmStatic fun builder() = Builder()

        /** Percent-encodes every byte of [value] but the unreserved characters of RFC 3986. */
        private fun escape(value: String): String = buildString {
            // Encodes UTF-8 bytes, so "é" becomes "%C3%A9"; negative bytes are never ASCII and are
            // always encoded, and the 0xFF mask turns -61 into C3.
            value.toByteArray(Charsets.UTF_8).forEach { byte ->
                val char = byte.toInt().toChar()
                if (byte >= 0 && (char.isLetterOrDigit() || char in "-._~")) append(char)
                else append('%').append("%02X".format(byte.toInt() and 0xFF))
            }
        }
    }

    class Builder internal constructor() {

        private var method: HttpMethod? = null
        private var baseUrl: String? = null
        private var pathSegments: MutableList<String> = mutableListOf()
        private var headers: Headers.Builder = Headers.builder()
        private var queryParams: QueryParams.Builder = QueryParams.builder()
        private var body: HttpRequestBody? = null

        /**
         * Fresh lists and builders, so editing the copy leaves the source request unchanged; the
         * body object itself is shared.
         */
        internal fun from(request: HttpRequest) = apply {
            method = request.method
            baseUrl = request.baseUrl
            pathSegments = request.pathSegments.toMutableList()
            headers = request.headers.toBuilder()
            queryParams = request.queryParams.toBuilder()
            body = request.body
        }

        fun method(method: HttpMethod) = apply { this.method = method }

        fun baseUrl(baseUrl: String) = apply { this.baseUrl = baseUrl }

        /**
         * Segments stay raw until url(), so "a/b" is one segment written as "a%2Fb".
         */
        fun addPathSegments(vararg pathSegments: String) = apply { this.pathSegments.addAll(pathSegments) }

        fun putHeader(name: String, value: String) = apply { headers.put(name, value) }

        fun putAllHeaders(headers: Headers) = apply { this.headers.putAll(headers) }

        fun replaceHeader(name: String, value: String) = apply { headers.replace(name, value) }

        fun replaceAllHeaders(headers: Headers) = apply { this.headers.replaceAll(headers) }

        fun replaceAllQueryParams(queryParams: QueryParams) = apply { this.queryParams.replaceAll(queryParams) }

        fun body(body: HttpRequestBody) = apply { this.body = body }

        /**
         * checkNotNull throws IllegalStateException when method or baseUrl was never set.
         */
        fun build() =
            HttpRequest(
                checkNotNull(method) { "`method` is required" },
                checkNotNull(baseUrl) { "`baseUrl` is required" },
                pathSegments.toList(),
                headers.build(),
                queryParams.build(),
                body,
            )
    }
}

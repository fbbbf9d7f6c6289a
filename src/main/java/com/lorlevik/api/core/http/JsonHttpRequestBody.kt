package com.lorlevik.api.core.http

import com.fasterxml.jackson.databind.json.JsonMapper
import java.io.OutputStream

/** A request body that holds [value] written as JSON by [jsonMapper]. */
class JsonHttpRequestBody<T>(private val jsonMapper: JsonMapper, private val value: T) : HttpRequestBody {

    /**
     * Serialized once on first access and cached, so contentLength and writeTo always agree on the
     * same bytes.
     */
    private val bytes: ByteArray by lazy { jsonMapper.writeValueAsBytes(value) }

    override fun writeTo(outputStream: OutputStream) = outputStream.write(bytes)

    override fun contentType(): String = "application/json"

    override fun contentLength(): Long = bytes.size.toLong()
}

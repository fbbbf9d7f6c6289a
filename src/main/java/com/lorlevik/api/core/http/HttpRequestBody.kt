package com.lorlevik.api.core.http

import java.io.OutputStream

interface HttpRequestBody {

    fun writeTo(outputStream: OutputStream)

    fun contentType(): String?

    /** The body's length in bytes, or -1 when unknown. */
    fun contentLength(): Long
}

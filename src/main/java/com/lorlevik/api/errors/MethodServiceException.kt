package com.lorlevik.api.errors

import com.lorlevik.api.core.JsonValue
import com.lorlevik.api.core.http.Headers

/** Thrown for an answer whose status code is not 2xx; carries the status, the headers and the body. */
class MethodServiceException(
    private val statusCode: Int,
    private val headers: Headers,
    private val body: JsonValue,
) : RuntimeException("$statusCode: $body") {

    fun statusCode(): Int = statusCode

    fun headers(): Headers = headers

    fun body(): JsonValue = body
}

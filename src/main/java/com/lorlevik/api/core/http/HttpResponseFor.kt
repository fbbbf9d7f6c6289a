package com.lorlevik.api.core.http

import java.io.InputStream

/** A raw [HttpResponse] that can also be parsed into [T]. */
interface HttpResponseFor<T> : HttpResponse {

    fun parse(): T
}

/** Wraps the response so that [parse] runs [parse] once, on the first call. */
internal fun <T> HttpResponse.parseable(parse: () -> T): HttpResponseFor<T> =
    object : HttpResponseFor<T> {

        private val parsed: T by lazy { parse() }

        override fun parse(): T = parsed

        override fun statusCode(): Int = this@parseable.statusCode()

        override fun headers(): Headers = this@parseable.headers()

        override fun body(): InputStream = this@parseable.body()

        override fun close() = this@parseable.close()
    }

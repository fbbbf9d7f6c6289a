package com.lorlevik.api.core.http

import java.io.InputStream

interface HttpResponse : AutoCloseable {

    fun statusCode(): Int

    fun headers(): Headers

    fun body(): InputStream

    /** Releases the connection; reading the body after it fails. */
    override fun close()

    interface Handler<T> {

        fun handle(response: HttpResponse): T
    }
}

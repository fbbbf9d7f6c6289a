package com.lorlevik.api.core.http

import com.lorlevik.api.core.RequestOptions
import java.util.concurrent.CompletableFuture

/** Sends [HttpRequest]s; the client's options hold one. */
interface HttpClient : AutoCloseable {

    fun execute(request: HttpRequest, requestOptions: RequestOptions = RequestOptions.none()): HttpResponse

    fun executeAsync(
        request: HttpRequest,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<HttpResponse>

    /** Releases the client's connections and threads. */
    override fun close()
}

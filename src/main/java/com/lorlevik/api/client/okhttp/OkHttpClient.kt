/*
 * Adapts the library's HttpClient interface to OkHttp. Each HttpRequest is converted to an OkHttp
 * Request and sent, and the OkHttp Response is wrapped back as an HttpResponse. Blocking calls use
 * execute. Async calls enqueue on OkHttp's dispatcher and complete a CompletableFuture from its
 * callback.
 */
package com.lorlevik.api.client.okhttp

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.Headers
import com.lorlevik.api.core.http.HttpClient
import com.lorlevik.api.core.http.HttpMethod
import com.lorlevik.api.core.http.HttpRequest
import com.lorlevik.api.core.http.HttpRequestBody
import com.lorlevik.api.core.http.HttpResponse
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.CompletableFuture
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.BufferedSink

/** The [HttpClient] that sends requests, on OkHttp. */
class OkHttpClient private constructor(private val okHttpClient: okhttp3.OkHttpClient) : HttpClient {

    /**
     * Blocks the calling thread until OkHttp returns a response or throws IOException.
     */
    override fun execute(request: HttpRequest, requestOptions: RequestOptions): HttpResponse =
        okHttpClient.newCall(request.toRequest()).execute().toResponse()

    override fun executeAsync(
        request: HttpRequest,
        requestOptions: RequestOptions,
    ): CompletableFuture<HttpResponse> {
        val future = CompletableFuture<HttpResponse>()
        okHttpClient
            .newCall(request.toRequest())
            .enqueue(
                object : Callback {
                    // Runs on an OkHttp dispatcher thread; any status code, 4xx and 5xx included,
                    // completes the future normally.
                    override fun onResponse(call: Call, response: Response) {
                        future.complete(response.toResponse())
                    }

                    // Only network-level failures, such as a refused connection or a timeout,
                    // surface as an exceptionally completed future.
                    override fun onFailure(call: Call, e: IOException) {
                        future.completeExceptionally(e)
                    }
                }
            )
        return future
    }

    /**
     * shutdown lets calls already queued finish but refuses new async ones; evictAll closes idle
     * pooled connections.
     */
    override fun close() {
        okHttpClient.dispatcher.executorService.shutdown()
        okHttpClient.connectionPool.evictAll()
    }

    private fun HttpRequest.toRequest(): Request {
        val builder = Request.Builder().url(url())
        // Uses addHeader rather than header, so a name with several values is sent once per value.
        headers.names().forEach { name -> headers.values(name).forEach { builder.addHeader(name, it) } }
        // OkHttp refuses a body on GET and requires one on POST, PUT and PATCH. So when the
        // request has no body, methods other than GET and DELETE get an empty one.
        val empty = if (method == HttpMethod.GET || method == HttpMethod.DELETE) null else ByteArray(0).toRequestBody()
        return builder.method(method.name, body?.toRequestBody() ?: empty).build()
    }

    private fun HttpRequestBody.toRequestBody(): RequestBody {
        val body = this
        return object : RequestBody() {
            override fun contentType() = body.contentType()?.toMediaTypeOrNull()

            override fun contentLength() = body.contentLength()

            /**
             * Streams the body straight into OkHttp's sink whenever OkHttp writes the request.
             */
            override fun writeTo(sink: BufferedSink) = body.writeTo(sink.outputStream())
        }
    }

    private fun Response.toResponse(): HttpResponse {
        val response = this
        val headers = Headers.builder().apply { response.headers.forEach { (name, value) -> put(name, value) } }.build()
        return object : HttpResponse {
            override fun statusCode() = response.code

            override fun headers() = headers

            override fun body(): InputStream = response.body!!.byteStream()

            override fun close() = response.close()
        }
    }

    companion object {

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {

        /**
         * Builds with OkHttp's default timeouts, connection pool and dispatcher.
         */
        fun build() = OkHttpClient(okhttp3.OkHttpClient.Builder().build())
    }
}

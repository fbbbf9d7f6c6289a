/*
 * Applies headers in a fixed order: client defaults, then the bearer key, then the params. The
 * params' headers and query params therefore override the earlier ones.
 */
@file:JvmName("PrepareRequest")

package com.lorlevik.api.core

import com.lorlevik.api.core.http.HttpRequest
import java.util.concurrent.CompletableFuture

/** Adds the client's and the params' headers and query params, and the bearer key. */
internal fun HttpRequest.prepare(clientOptions: ClientOptions, params: Params): HttpRequest =
    toBuilder()
        .putAllHeaders(clientOptions.headers)
        .apply {
            // With no key, an Authorization header set on the client is left as is.
            if (clientOptions.securityOptions.bearerAuth && clientOptions.apiKey != null) {
                replaceHeader("Authorization", "Bearer ${clientOptions.apiKey}")
            }
        }
        .replaceAllHeaders(params._headers())
        .replaceAllQueryParams(params._queryParams())
        .build()

/**
 * Runs prepare at once on the caller's thread.
 */
internal fun HttpRequest.prepareAsync(
    clientOptions: ClientOptions,
    params: Params,
): CompletableFuture<HttpRequest> = CompletableFuture.completedFuture(prepare(clientOptions, params))

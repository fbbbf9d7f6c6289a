/*
 * A deferred reader for an update response. When invoked, it parses the response through the
 * raw-response impl's updateHandler and closes the response via use, even if parsing fails. It
 * then calls validate() on the result only when the request options enable response validation.
 */
package com.lorlevik.api.services.async

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.connections.ConnectionUpdateResponse

internal class ConnectionUpdateResponseReader(
    private val response: HttpResponse,
    private val impl: ConnectionServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> ConnectionUpdateResponse {
    override fun invoke(): ConnectionUpdateResponse =
        response
            .use { impl.updateHandler.handle(it) }
            .apply {
                // The !! means a null responseValidation throws here, so the options must have
                // this set before invoke.
                if (requestOptions.responseValidation!!) {
                    validate()
                }
            }
}

package com.lorlevik.api.services.async

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.connections.ConnectionUpdateResponse

import kotlin.jvm.functions.Function0

internal class ConnectionUpdateResponseReader(
    private val response: HttpResponse,
    private val owner: ConnectionServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : Function0<ConnectionUpdateResponse> {
    override operator fun invoke(): ConnectionUpdateResponse =
        response
            .use { owner.updateHandler.handle(it) }
            .apply {
                if (requestOptions.responseValidation!!) {
                    validate()
                }
            }
}

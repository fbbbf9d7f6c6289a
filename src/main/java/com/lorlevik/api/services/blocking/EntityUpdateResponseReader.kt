package com.lorlevik.api.services.blocking

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.entities.EntityUpdateResponse

internal class EntityUpdateResponseReader(
    private val httpResponse: HttpResponse,
    private val impl: EntityServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> EntityUpdateResponse {

    /**
     * The response is closed before validate() runs. The !! throws unless responseValidation is
     * already set on requestOptions.
     */
    override fun invoke(): EntityUpdateResponse =
        httpResponse.use {
                impl.updateHandler.handle(httpResponse)
            }
            .apply { if (requestOptions.responseValidation!!) validate() }
}

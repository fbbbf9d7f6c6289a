package com.lorlevik.api.services.blocking

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.entities.EntityRetrieveResponse

internal class EntityRetrieveResponseReader(
    private val httpResponse: HttpResponse,
    private val impl: EntityServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> EntityRetrieveResponse {

    override fun invoke(): EntityRetrieveResponse =
        httpResponse.use {
                impl.retrieveHandler.handle(httpResponse)
            }
            .apply { if (requestOptions.responseValidation!!) validate() }
}

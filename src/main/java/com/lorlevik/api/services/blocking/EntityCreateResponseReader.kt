package com.lorlevik.api.services.blocking

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.entities.EntityCreateResponse

internal class EntityCreateResponseReader(
    private val httpResponse: HttpResponse,
    private val impl: EntityServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> EntityCreateResponse {

    override fun invoke(): EntityCreateResponse =
        httpResponse.use {
                impl.createHandler.handle(httpResponse)
            }
            .apply { if (requestOptions.responseValidation!!) validate() }
}

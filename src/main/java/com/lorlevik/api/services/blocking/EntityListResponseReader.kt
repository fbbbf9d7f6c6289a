package com.lorlevik.api.services.blocking

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.entities.EntityListResponse

internal class EntityListResponseReader(
    private val httpResponse: HttpResponse,
    private val impl: EntityServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> EntityListResponse {

    override fun invoke(): EntityListResponse =
        httpResponse.use {
                impl.listHandler.handle(httpResponse)
            }
            .apply { if (requestOptions.responseValidation!!) validate() }
}

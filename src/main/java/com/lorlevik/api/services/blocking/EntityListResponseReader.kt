package com.lorlevik.api.services.blocking

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.entities.EntityListResponse

internal class EntityListResponseReader(
    private val httpResponse: HttpResponse,
    private val receiver: EntityServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> EntityListResponse {

    override fun invoke(): EntityListResponse =
        httpResponse.use {
                receiver.listHandler.handle(httpResponse) as EntityListResponse
            }
            .apply { if (requestOptions.responseValidation!!) validate() }
}

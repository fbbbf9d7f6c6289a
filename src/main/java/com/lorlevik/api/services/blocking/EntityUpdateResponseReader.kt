package com.lorlevik.api.services.blocking

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.entities.EntityUpdateResponse

internal class EntityUpdateResponseReader(
    private val httpResponse: HttpResponse,
    private val receiver: EntityServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> EntityUpdateResponse {

    override fun invoke(): EntityUpdateResponse =
        httpResponse.use {
                receiver.updateHandler.handle(httpResponse) as EntityUpdateResponse
            }
            .apply { if (requestOptions.responseValidation!!) validate() }
}

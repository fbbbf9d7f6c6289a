package com.lorlevik.api.services.blocking.elements

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.elements.balancetransfer.BalanceTransferUpdateSessionResponse

internal class BalanceTransferUpdateSessionResponseReader(
    private val httpResponse: HttpResponse,
    private val impl: BalanceTransferServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> BalanceTransferUpdateSessionResponse {

    override fun invoke(): BalanceTransferUpdateSessionResponse {
        return httpResponse
            .use { impl.updateSessionHandler.handle(it) }
            .also {
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
    }
}

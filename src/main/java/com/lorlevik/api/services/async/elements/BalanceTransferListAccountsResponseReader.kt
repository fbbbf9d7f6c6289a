package com.lorlevik.api.services.async.elements

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.elements.balancetransfer.BalanceTransferListAccountsResponse

// Reads the list-accounts body, closes the response and validates it if the options ask for it.
internal class BalanceTransferListAccountsResponseReader(
    private val response: HttpResponse,
    private val impl: BalanceTransferServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> BalanceTransferListAccountsResponse {

    override fun invoke(): BalanceTransferListAccountsResponse =
        response
            .use { impl.listAccountsHandler.handle(it) }
            .apply {
                if (requestOptions.responseValidation!!) {
                    validate()
                }
            }
}

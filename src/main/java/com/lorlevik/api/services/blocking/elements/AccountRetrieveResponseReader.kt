package com.lorlevik.api.services.blocking.elements

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.elements.accounts.AccountRetrieveResponse

internal class AccountRetrieveResponseReader(
    private val response: HttpResponse,
    private val impl: AccountServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> AccountRetrieveResponse {

    override fun invoke(): AccountRetrieveResponse =
        response
            .use { impl.retrieveHandler.handle(it) }
            .also { if (requestOptions.responseValidation!!) it.validate() }
}

package com.lorlevik.api.services.blocking.elements

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.elements.accounts.AccountUpdateResponse

internal class AccountUpdateResponseReader(
    private val response: HttpResponse,
    private val impl: AccountServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> AccountUpdateResponse {

    override fun invoke(): AccountUpdateResponse =
        response
            .use { impl.updateHandler.handle(it) }
            .also { if (requestOptions.responseValidation!!) it.validate() }
}

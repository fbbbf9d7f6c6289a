package com.lorlevik.api.services.blocking

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.accounts.AccountCreateResponse

/** Reads and closes the response, validating the result when response validation is enabled. */
internal class AccountCreateResponseReader(
    private val response: HttpResponse,
    private val impl: AccountServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> AccountCreateResponse {

    override fun invoke(): AccountCreateResponse =
        response
            .use { impl.createHandler.handle(it) }
            .also {
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
}

package com.lorlevik.api.services.blocking

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.accounts.AccountListResponse

/** Reads and closes the response, validating the result when response validation is enabled. */
internal class AccountListResponseReader(
    private val response: HttpResponse,
    private val impl: AccountServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> AccountListResponse {

    override fun invoke(): AccountListResponse =
        response
            .use { impl.listHandler.handle(it) }
            .also {
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
}

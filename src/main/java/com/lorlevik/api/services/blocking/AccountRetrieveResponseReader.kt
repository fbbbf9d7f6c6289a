package com.lorlevik.api.services.blocking

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.accounts.AccountRetrieveResponse

/** Reads and closes the response, validating the result when response validation is enabled. */
internal class AccountRetrieveResponseReader(
    private val response: HttpResponse,
    private val impl: AccountServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> AccountRetrieveResponse {

    override fun invoke(): AccountRetrieveResponse =
        response
            .use { impl.retrieveHandler.handle(it) }
            .also {
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
}

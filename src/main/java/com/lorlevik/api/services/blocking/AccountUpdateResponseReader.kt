package com.lorlevik.api.services.blocking

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.accounts.AccountUpdateResponse

/** Reads and closes the response, validating the result when response validation is enabled. */
internal class AccountUpdateResponseReader(
    private val response: HttpResponse,
    private val impl: AccountServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> AccountUpdateResponse {

    override fun invoke(): AccountUpdateResponse =
        response
            .use { impl.updateHandler.handle(it) }
            .also {
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
}

/*
 * Defers reading an update-session response until it is invoked: the handler held by impl parses
 * the body inside use, which closes the response even when parsing throws.
 */
package com.lorlevik.api.services.async.elements

import com.lorlevik.api.core.RequestOptions
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.models.elements.balancetransfer.BalanceTransferUpdateSessionResponse

// Reads the update-session body, closes the response and validates it if the options ask for it.
internal class BalanceTransferUpdateSessionResponseReader(
    private val response: HttpResponse,
    private val impl: BalanceTransferServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> BalanceTransferUpdateSessionResponse {

    override fun invoke(): BalanceTransferUpdateSessionResponse =
        response
            .use { impl.updateSessionHandler.handle(it) }
            .apply {
                // Validation runs only after the response has been closed, and the !! throws if
                // responseValidation was left null.
                if (requestOptions.responseValidation!!) {
                    validate()
                }
            }
}

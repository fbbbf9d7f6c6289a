/*
 * Wraps parsing of a webhook-retrieve HTTP response in a singleton, so it can be passed wherever a
 * function value is expected.
 */
package com.lorlevik.api.services.async

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.webhooks.WebhookRetrieveResponse

internal object ParseWebhookRetrieveResponse :
    (HttpResponseFor<WebhookRetrieveResponse>) -> WebhookRetrieveResponse
{
    // Work is left to the response's parse.
    override fun invoke(it: HttpResponseFor<WebhookRetrieveResponse>): WebhookRetrieveResponse =
        it.parse()
}

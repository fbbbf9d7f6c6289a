/*
 * Exposes parsing of a webhook-delete HTTP response as a singleton that can be passed around as a
 * function value.
 */
package com.lorlevik.api.services.async

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.webhooks.WebhookDeleteResponse

internal object ParseWebhookDeleteResponse :
    (HttpResponseFor<WebhookDeleteResponse>) -> WebhookDeleteResponse
{
    // Only delegates to the response's own parse call.
    override fun invoke(it: HttpResponseFor<WebhookDeleteResponse>): WebhookDeleteResponse =
        it.parse()
}

/*
 * Singleton function value that parses a webhook-update HTTP response into its model type.
 */
package com.lorlevik.api.services.async

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.webhooks.WebhookUpdateResponse

internal object ParseWebhookUpdateResponse :
    (HttpResponseFor<WebhookUpdateResponse>) -> WebhookUpdateResponse
{
    // Nothing here beyond delegating to parse.
    override fun invoke(it: HttpResponseFor<WebhookUpdateResponse>): WebhookUpdateResponse =
        it.parse()
}

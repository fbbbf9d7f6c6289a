/*
 * Singleton function value that turns a webhook-list HTTP response into its parsed model.
 */
package com.lorlevik.api.services.async

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.webhooks.WebhookListResponse

internal object ParseWebhookListResponse : (HttpResponseFor<WebhookListResponse>) -> WebhookListResponse {
    /**
     * Adds no handling beyond the response's parse call.
     */
    override fun invoke(it: HttpResponseFor<WebhookListResponse>): WebhookListResponse = it.parse()
}

/*
 * Wraps a create-subscription HTTP result in a plain function that returns the decoded response by
 * calling that result's own parse().
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.subscriptions.SubscriptionCreateResponse

internal object ParseSubscriptionCreateResponse :
    (HttpResponseFor<SubscriptionCreateResponse>) -> SubscriptionCreateResponse {
    override fun invoke(it: HttpResponseFor<SubscriptionCreateResponse>) = it.parse()
}

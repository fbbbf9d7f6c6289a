/*
 * Wraps a delete-subscription HTTP result in a plain function that returns the decoded response by
 * calling that result's own parse().
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.subscriptions.SubscriptionDeleteResponse

internal object ParseSubscriptionDeleteResponse :
    (HttpResponseFor<SubscriptionDeleteResponse>) -> SubscriptionDeleteResponse {
    override fun invoke(it: HttpResponseFor<SubscriptionDeleteResponse>) = it.parse()
}

/*
 * Wraps a list-subscriptions HTTP result in a plain function that returns the decoded response by
 * calling that result's own parse().
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.subscriptions.SubscriptionListResponse

internal object ParseSubscriptionListResponse :
    (HttpResponseFor<SubscriptionListResponse>) -> SubscriptionListResponse {
    override fun invoke(it: HttpResponseFor<SubscriptionListResponse>) = it.parse()
}

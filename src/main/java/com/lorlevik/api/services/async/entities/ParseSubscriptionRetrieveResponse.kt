/*
 * Wraps a retrieve-subscription HTTP result in a plain function that returns the decoded response
 * by calling that result's own parse() method.
 */
package com.lorlevik.api.services.async.entities

import com.lorlevik.api.core.http.HttpResponseFor
import com.lorlevik.api.models.entities.subscriptions.SubscriptionRetrieveResponse

internal object ParseSubscriptionRetrieveResponse :
    (HttpResponseFor<SubscriptionRetrieveResponse>) -> SubscriptionRetrieveResponse {
    override fun invoke(it: HttpResponseFor<SubscriptionRetrieveResponse>) = it.parse()
}

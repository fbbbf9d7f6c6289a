/*
 * Member-free type that only extends ResponseEnvelope.
 */
package com.lorlevik.api.models.entities.subscriptions

import com.lorlevik.api.core.ResponseEnvelope

class SubscriptionDeleteResponse : ResponseEnvelope()

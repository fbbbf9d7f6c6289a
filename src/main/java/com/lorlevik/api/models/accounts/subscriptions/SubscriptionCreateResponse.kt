/*
 * Adds nothing to ResponseEnvelope, so all its behaviour is inherited unchanged.
 */
package com.lorlevik.api.models.accounts.subscriptions

import com.lorlevik.api.core.ResponseEnvelope

class SubscriptionCreateResponse : ResponseEnvelope()

package com.lorlevik.api.models.elements.accounts

import com.lorlevik.api.core.ResponseEnvelope

/**
 * Adds nothing to ResponseEnvelope, so all its behaviour is inherited unchanged.
 */
class AccountExchangeResponse : ResponseEnvelope()

package com.lorlevik.api.models.elements.auth.accounts.consent

import com.lorlevik.api.core.ResponseEnvelope

/**
 * Adds nothing to ResponseEnvelope, so all its behaviour is inherited unchanged.
 */
class ConsentRetrieveResponse : ResponseEnvelope()

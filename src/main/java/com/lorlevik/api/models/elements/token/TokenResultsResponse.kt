package com.lorlevik.api.models.elements.token

import com.lorlevik.api.core.ResponseEnvelope

/**
 * Adds nothing to ResponseEnvelope, so all its behaviour is inherited unchanged.
 */
class TokenResultsResponse : ResponseEnvelope()

package com.lorlevik.api.models.elements.entities.me

import com.lorlevik.api.core.ResponseEnvelope

/**
 * Adds nothing to ResponseEnvelope, so all its behaviour is inherited unchanged.
 */
class MeRetrieveResponse : ResponseEnvelope()

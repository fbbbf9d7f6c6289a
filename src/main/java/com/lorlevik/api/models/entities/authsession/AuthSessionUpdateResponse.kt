package com.lorlevik.api.models.entities.authsession

import com.lorlevik.api.core.ResponseEnvelope

/**
 * Adds nothing to ResponseEnvelope, so all its behaviour is inherited unchanged.
 */
class AuthSessionUpdateResponse : ResponseEnvelope()

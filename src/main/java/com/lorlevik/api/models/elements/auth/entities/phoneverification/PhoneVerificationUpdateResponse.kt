package com.lorlevik.api.models.elements.auth.entities.phoneverification

import com.lorlevik.api.core.ResponseEnvelope

/**
 * Adds nothing to ResponseEnvelope, so all its behaviour is inherited unchanged.
 */
class PhoneVerificationUpdateResponse : ResponseEnvelope()

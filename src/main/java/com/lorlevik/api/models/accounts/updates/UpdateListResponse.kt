package com.lorlevik.api.models.accounts.updates

import com.lorlevik.api.core.ResponseEnvelope

/**
 * Adds nothing to ResponseEnvelope, so all its behaviour is inherited unchanged.
 */
class UpdateListResponse : ResponseEnvelope()

package com.lorlevik.api.models.accounts.verificationsessions.amounts

import com.lorlevik.api.core.ResponseEnvelope

/**
 * Adds nothing to ResponseEnvelope, so all its behaviour is inherited unchanged.
 */
class AmountRetrieveResponse : ResponseEnvelope()

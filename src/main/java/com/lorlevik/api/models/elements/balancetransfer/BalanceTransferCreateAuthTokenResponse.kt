package com.lorlevik.api.models.elements.balancetransfer

import com.lorlevik.api.core.ResponseEnvelope

/**
 * Adds nothing to ResponseEnvelope, so all its behaviour is inherited unchanged.
 */
class BalanceTransferCreateAuthTokenResponse : ResponseEnvelope()

package com.lorlevik.api.models.simulate.accounts.verificationsessions.amounts

import com.lorlevik.api.core.ResponseEnvelope

/**
 * Response type for reading simulated session amounts, with nothing beyond ResponseEnvelope.
 */
class AmountRetrieveResponse : ResponseEnvelope()

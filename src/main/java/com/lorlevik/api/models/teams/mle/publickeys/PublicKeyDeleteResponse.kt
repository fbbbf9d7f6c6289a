package com.lorlevik.api.models.teams.mle.publickeys

import com.lorlevik.api.core.ResponseEnvelope

/**
 * Response type for deleting a stored public key, adding nothing to ResponseEnvelope.
 */
class PublicKeyDeleteResponse : ResponseEnvelope()

package com.lorlevik.api.models.teams

import com.lorlevik.api.core.ResponseEnvelope

/**
 * Response type for team creation, with no members beyond ResponseEnvelope.
 */
class TeamCreateResponse : ResponseEnvelope()

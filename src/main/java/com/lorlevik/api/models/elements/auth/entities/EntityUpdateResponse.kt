package com.lorlevik.api.models.elements.auth.entities

import com.lorlevik.api.core.ResponseEnvelope

/**
 * Declares no members of its own; ResponseEnvelope supplies its whole shape.
 */
class EntityUpdateResponse : ResponseEnvelope()

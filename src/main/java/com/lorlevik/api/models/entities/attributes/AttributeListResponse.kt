package com.lorlevik.api.models.entities.attributes

import com.lorlevik.api.core.ResponseEnvelope

/**
 * Declares no members of its own; ResponseEnvelope supplies its whole shape.
 */
class AttributeListResponse : ResponseEnvelope()

package com.lorlevik.api.models.simulate.entities.attributes

import com.lorlevik.api.core.ResponseEnvelope

/**
 * Response type for simulated entity attributes, adding no members to ResponseEnvelope.
 */
class AttributeCreateResponse : ResponseEnvelope()

package com.lorlevik.api.models.entities

import com.lorlevik.api.core.ResponseEnvelope

/**
 * An empty subclass of ResponseEnvelope; every member it has comes from there.
 */
class EntityCreateResponse : ResponseEnvelope()

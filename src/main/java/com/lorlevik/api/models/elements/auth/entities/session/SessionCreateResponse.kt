package com.lorlevik.api.models.elements.auth.entities.session

import com.lorlevik.api.core.ResponseEnvelope

/**
 * An empty subclass of ResponseEnvelope; every member it has comes from there.
 */
class SessionCreateResponse : ResponseEnvelope()

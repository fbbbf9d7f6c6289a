package com.lorlevik.api.models.entities.connect

import com.lorlevik.api.core.ResponseEnvelope

/**
 * An empty subclass of ResponseEnvelope; every member it has comes from there.
 */
class ConnectCreateResponse : ResponseEnvelope()

package com.lorlevik.api.models.connections

import com.lorlevik.api.core.ResponseEnvelope

/**
 * Declares no members of its own; ResponseEnvelope supplies its whole shape.
 */
class ConnectionUpdateResponse : ResponseEnvelope()

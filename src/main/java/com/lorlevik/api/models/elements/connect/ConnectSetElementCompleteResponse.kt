package com.lorlevik.api.models.elements.connect

import com.lorlevik.api.core.ResponseEnvelope

/**
 * Declares no members of its own; ResponseEnvelope supplies its whole shape.
 */
class ConnectSetElementCompleteResponse : ResponseEnvelope()

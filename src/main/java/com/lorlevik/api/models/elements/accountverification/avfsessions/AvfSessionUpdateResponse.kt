package com.lorlevik.api.models.elements.accountverification.avfsessions

import com.lorlevik.api.core.ResponseEnvelope

/**
 * Declares no members of its own; ResponseEnvelope supplies its whole shape.
 */
class AvfSessionUpdateResponse : ResponseEnvelope()

package com.lorlevik.api.models.accounts.verificationsessions

import com.lorlevik.api.core.ResponseEnvelope

/**
 * Declares no members of its own; ResponseEnvelope supplies its whole shape.
 */
class VerificationSessionCreateResponse : ResponseEnvelope()

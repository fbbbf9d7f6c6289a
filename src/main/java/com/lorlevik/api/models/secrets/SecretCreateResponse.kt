/*
 * Declares a response type with no members beyond those of ResponseEnvelope.
 */
package com.lorlevik.api.models.secrets

import com.lorlevik.api.core.ResponseEnvelope

class SecretCreateResponse : ResponseEnvelope()

/*
 * Declares a response type that adds nothing to ResponseEnvelope's members.
 */
package com.lorlevik.api.models.secrets

import com.lorlevik.api.core.ResponseEnvelope

class SecretRetrieveResponse : ResponseEnvelope()

/*
 * A named ResponseEnvelope subtype with no added members.
 */
package com.lorlevik.api.models.entities.verificationsessions

import com.lorlevik.api.core.ResponseEnvelope

class VerificationSessionRetrieveResponse : ResponseEnvelope()

/*
 * Only gives ResponseEnvelope a named subtype; it adds nothing else.
 */
package com.lorlevik.api.models.entities.manualauthsession

import com.lorlevik.api.core.ResponseEnvelope

class ManualAuthSessionUpdateResponse : ResponseEnvelope()

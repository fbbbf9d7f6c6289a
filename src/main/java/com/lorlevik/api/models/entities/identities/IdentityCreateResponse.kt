/*
 * Declares a named ResponseEnvelope subclass with no members of its own.
 */
package com.lorlevik.api.models.entities.identities

import com.lorlevik.api.core.ResponseEnvelope

class IdentityCreateResponse : ResponseEnvelope()

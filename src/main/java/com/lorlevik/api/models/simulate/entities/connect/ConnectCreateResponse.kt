/*
 * Response type for a simulated entity connect, with no members beyond ResponseEnvelope.
 */
package com.lorlevik.api.models.simulate.entities.connect

import com.lorlevik.api.core.ResponseEnvelope

class ConnectCreateResponse : ResponseEnvelope()

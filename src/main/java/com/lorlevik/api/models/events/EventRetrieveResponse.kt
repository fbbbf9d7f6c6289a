/*
 * Declares no members beyond what ResponseEnvelope supplies.
 */
package com.lorlevik.api.models.events

import com.lorlevik.api.core.ResponseEnvelope

class EventRetrieveResponse : ResponseEnvelope()

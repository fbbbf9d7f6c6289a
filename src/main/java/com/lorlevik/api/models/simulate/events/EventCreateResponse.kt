/*
 * Response type for a simulated event creation, adding nothing to ResponseEnvelope.
 */
package com.lorlevik.api.models.simulate.events

import com.lorlevik.api.core.ResponseEnvelope

class EventCreateResponse : ResponseEnvelope()

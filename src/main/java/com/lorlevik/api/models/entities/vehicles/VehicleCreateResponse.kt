/*
 * Only subclasses ResponseEnvelope; the type declares nothing of its own.
 */
package com.lorlevik.api.models.entities.vehicles

import com.lorlevik.api.core.ResponseEnvelope

class VehicleCreateResponse : ResponseEnvelope()

/*
 * Names a ResponseEnvelope subtype and adds no fields or methods.
 */
package com.lorlevik.api.models.entities.refreshcapabilities

import com.lorlevik.api.core.ResponseEnvelope

class RefreshCapabilityCreateResponse : ResponseEnvelope()

/*
 * A member-free subclass of ResponseEnvelope, named for this result.
 */
package com.lorlevik.api.models.entities.manualconnect

import com.lorlevik.api.core.ResponseEnvelope

class ManualConnectListResponse : ResponseEnvelope()

/*
 * Subclass of ResponseEnvelope with no body, used as a named type.
 */
package com.lorlevik.api.models.forwardingrequests

import com.lorlevik.api.core.ResponseEnvelope

class ForwardingRequestRetrieveResponse : ResponseEnvelope()

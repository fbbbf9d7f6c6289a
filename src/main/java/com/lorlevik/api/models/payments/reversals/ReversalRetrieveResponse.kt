/*
 * A ResponseEnvelope subclass with no members of its own.
 */
package com.lorlevik.api.models.payments.reversals

import com.lorlevik.api.core.ResponseEnvelope

class ReversalRetrieveResponse : ResponseEnvelope()

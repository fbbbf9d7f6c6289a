/*
 * Only extends ResponseEnvelope and declares nothing else.
 */
package com.lorlevik.api.models.payments

import com.lorlevik.api.core.ResponseEnvelope

class PaymentRetrieveResponse : ResponseEnvelope()

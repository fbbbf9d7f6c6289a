/*
 * Plain ResponseEnvelope subtype; validate() checks success, message and data presence.
 */
package com.lorlevik.api.models.accounts.paymentinstruments

import com.lorlevik.api.core.ResponseEnvelope

class PaymentInstrumentDeleteResponse : ResponseEnvelope()

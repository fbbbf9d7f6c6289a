/*
 * Envelope type with no extra members; unknown properties stay in the map.
 */
package com.lorlevik.api.models.accounts.paymentinstruments

import com.lorlevik.api.core.ResponseEnvelope

class PaymentInstrumentCreateResponse : ResponseEnvelope()

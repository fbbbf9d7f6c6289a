/*
 * Separate envelope type adding no fields or methods.
 */
package com.lorlevik.api.models.accounts.payoffs

import com.lorlevik.api.core.ResponseEnvelope

class PayoffListResponse : ResponseEnvelope()

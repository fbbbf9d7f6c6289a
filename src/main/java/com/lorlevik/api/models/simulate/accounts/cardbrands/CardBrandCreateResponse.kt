/*
 * Response type for simulated card brand creation, with no members beyond ResponseEnvelope.
 */
package com.lorlevik.api.models.simulate.accounts.cardbrands

import com.lorlevik.api.core.ResponseEnvelope

class CardBrandCreateResponse : ResponseEnvelope()

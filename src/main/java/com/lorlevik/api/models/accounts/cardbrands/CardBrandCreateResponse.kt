/*
 * Adds nothing to ResponseEnvelope; its fields come from the map.
 */
package com.lorlevik.api.models.accounts.cardbrands

import com.lorlevik.api.core.ResponseEnvelope

class CardBrandCreateResponse : ResponseEnvelope()

/*
 * Distinct envelope type; equals() keeps it apart from other subclasses.
 */
package com.lorlevik.api.models.accounts.card

import com.lorlevik.api.core.ResponseEnvelope

class CardUpdateResponse : ResponseEnvelope()

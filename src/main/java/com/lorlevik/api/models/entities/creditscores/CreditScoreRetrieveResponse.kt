/*
 * Adds no members and only names a ResponseEnvelope subtype.
 */
package com.lorlevik.api.models.entities.creditscores

import com.lorlevik.api.core.ResponseEnvelope

class CreditScoreRetrieveResponse : ResponseEnvelope()

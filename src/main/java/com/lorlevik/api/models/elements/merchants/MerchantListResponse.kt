package com.lorlevik.api.models.elements.merchants

import com.lorlevik.api.core.ResponseEnvelope

/**
 * An empty subclass of ResponseEnvelope; every member it has comes from there.
 */
class MerchantListResponse : ResponseEnvelope()

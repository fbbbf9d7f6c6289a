package com.lorlevik.api.models.bins

import com.lorlevik.api.core.ResponseEnvelope

/**
 * An empty subclass of ResponseEnvelope; every member it has comes from there.
 */
class BinListResponse : ResponseEnvelope()

package com.lorlevik.api.services.async.payments

import com.fasterxml.jackson.core.type.TypeReference
import com.lorlevik.api.models.payments.reversals.ReversalRetrieveResponse

class ReversalRetrieveResponseTypeReference : TypeReference<ReversalRetrieveResponse>()

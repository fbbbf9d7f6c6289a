package com.lorlevik.api.services.blocking.entities

import com.fasterxml.jackson.core.type.TypeReference
import com.lorlevik.api.models.entities.identities.IdentityListResponse

class IdentityListResponseTypeReference : TypeReference<IdentityListResponse>()

package com.lorlevik.api.models.entities

import com.fasterxml.jackson.core.type.TypeReference

class EntityCreateParamsBodyDeserializerDeserializeInlinedJacksonTypeRefClosure2 :
    TypeReference<EntityCreateParams.Body.Corporation>()

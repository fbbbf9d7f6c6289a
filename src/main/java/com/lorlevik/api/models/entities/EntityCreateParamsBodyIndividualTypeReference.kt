/*
 * Gives Jackson the full Individual body type by subclassing TypeReference.
 */
package com.lorlevik.api.models.entities

import com.fasterxml.jackson.core.type.TypeReference

class EntityCreateParamsBodyIndividualTypeReference :
    TypeReference<EntityCreateParams.Body.Individual>()

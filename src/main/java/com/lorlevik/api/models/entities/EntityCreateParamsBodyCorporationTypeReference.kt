/*
 * Gives Jackson the full Corporation body type, including its generic details, by subclassing
 * TypeReference.
 */
package com.lorlevik.api.models.entities

import com.fasterxml.jackson.core.type.TypeReference

class EntityCreateParamsBodyCorporationTypeReference :
    TypeReference<EntityCreateParams.Body.Corporation>()

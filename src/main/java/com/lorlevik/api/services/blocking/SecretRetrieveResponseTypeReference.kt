/*
 * Gives Jackson a type token for deserializing data into SecretRetrieveResponse.
 */
package com.lorlevik.api.services.blocking

import com.fasterxml.jackson.core.type.TypeReference
import com.lorlevik.api.models.secrets.SecretRetrieveResponse

class SecretRetrieveResponseTypeReference : TypeReference<SecretRetrieveResponse>()

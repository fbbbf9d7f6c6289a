/*
 * Gives Jackson a type token for deserializing data into SecretDeleteResponse.
 */
package com.lorlevik.api.services.blocking

import com.fasterxml.jackson.core.type.TypeReference
import com.lorlevik.api.models.secrets.SecretDeleteResponse

class SecretDeleteResponseTypeReference : TypeReference<SecretDeleteResponse>()

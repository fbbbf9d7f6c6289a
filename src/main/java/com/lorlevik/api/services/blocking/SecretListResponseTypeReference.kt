/*
 * Gives Jackson a type token for deserializing into SecretListResponse.
 */
package com.lorlevik.api.services.blocking

import com.fasterxml.jackson.core.type.TypeReference
import com.lorlevik.api.models.secrets.SecretListResponse

class SecretListResponseTypeReference : TypeReference<SecretListResponse>()

/*
 * Gives Jackson the full ConnectionUpdateResponse type for readValue, so the update body binds
 * correctly.
 */
package com.lorlevik.api.services.async

import com.fasterxml.jackson.core.type.TypeReference
import com.lorlevik.api.models.connections.ConnectionUpdateResponse

class ConnectionUpdateResponseTypeReference : TypeReference<ConnectionUpdateResponse>()

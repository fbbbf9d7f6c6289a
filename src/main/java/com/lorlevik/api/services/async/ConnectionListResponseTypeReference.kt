/*
 * Gives Jackson the full ConnectionListResponse type for the list handler's readValue call.
 */
package com.lorlevik.api.services.async

import com.fasterxml.jackson.core.type.TypeReference
import com.lorlevik.api.models.connections.ConnectionListResponse

class ConnectionListResponseTypeReference : TypeReference<ConnectionListResponse>()

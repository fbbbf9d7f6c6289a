package com.lorlevik.api.services.async

import com.fasterxml.jackson.core.type.TypeReference
import com.lorlevik.api.models.connections.ConnectionRetrieveResponse

class ConnectionRetrieveResponseTypeReference :
    TypeReference<ConnectionRetrieveResponse>()

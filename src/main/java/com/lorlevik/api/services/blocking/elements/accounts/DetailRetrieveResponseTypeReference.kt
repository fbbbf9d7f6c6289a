/*
 * Carries the full DetailRetrieveResponse type to Jackson's readValue when a details body is
 * deserialized.
 */
package com.lorlevik.api.services.blocking.elements.accounts

import com.fasterxml.jackson.core.type.TypeReference
import com.lorlevik.api.models.elements.accounts.details.DetailRetrieveResponse

class DetailRetrieveResponseTypeReference : TypeReference<DetailRetrieveResponse>()

/*
 * Keeps the full PublicKeyListResponse type at runtime, so Jackson's readValue knows which class
 * to build.
 */
package com.lorlevik.api.services.async.teams.mle

import com.fasterxml.jackson.core.type.TypeReference
import com.lorlevik.api.models.teams.mle.publickeys.PublicKeyListResponse

class PublicKeyListResponseTypeReference : TypeReference<PublicKeyListResponse>()

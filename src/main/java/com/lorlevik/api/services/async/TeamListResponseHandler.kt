/*
 * Decodes an HTTP response body into a TeamListResponse with the injected Jackson mapper, and
 * turns any decoding failure into a MethodInvalidDataException.
 */
package com.lorlevik.api.services.async

import com.fasterxml.jackson.databind.json.JsonMapper
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.teams.TeamListResponse

class TeamListResponseHandler(private val jsonMapper: JsonMapper) : HttpResponse.Handler<TeamListResponse> {

    override fun handle(response: HttpResponse): TeamListResponse =
        try {
            jsonMapper.readValue(response.body(), TeamListResponseTypeReference())
        } catch (e: Exception) {
            // Any exception from the read is wrapped and kept as the cause, so callers only have
            // to catch this one error type.
            throw MethodInvalidDataException("Error reading response", e)
        }
}

/*
 * Decodes a delete-subscription HTTP response body into SubscriptionDeleteResponse with the
 * injected Jackson mapper, so callers see one library error type for any read failure.
 */
package com.lorlevik.api.services.async.entities

import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef
import com.lorlevik.api.core.http.HttpResponse
import com.lorlevik.api.errors.MethodInvalidDataException
import com.lorlevik.api.models.entities.subscriptions.SubscriptionDeleteResponse

class SubscriptionDeleteResponseHandler(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<SubscriptionDeleteResponse> {
    override fun handle(response: HttpResponse): SubscriptionDeleteResponse =
        try {
            // jacksonTypeRef passes the full type to Jackson, so it can build the target type from
            // the body.
            jsonMapper.readValue(
                response.body(),
                jacksonTypeRef<SubscriptionDeleteResponse>()
            )
        } catch (e: Exception) {
            // Every Exception is caught, so bad JSON and stream errors alike become
            // MethodInvalidDataException, with the original kept as cause.
            throw MethodInvalidDataException("Error reading response", e)
        }
}
